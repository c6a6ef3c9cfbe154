package u.aly;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Carries a protocol's bytes to an OutputStream or from an InputStream.
 */
public class dk {
	private final OutputStream out;
	private final DataInputStream in;

	public dk(OutputStream out) {
		this.out = out;
		this.in = null;
	}

	public dk(InputStream in) {
		this.out = null;
		this.in = new DataInputStream(in);
	}

	public void a(byte[] bytes) throws cf {
		try {
			out.write(bytes);
		} catch (IOException e) {
			throw new cf(e.getMessage());
		}
	}

	public byte[] a(int length) throws cf {
		byte[] bytes = new byte[length];
		try {
			in.readFully(bytes);
		} catch (IOException e) {
			throw new cf(e.getMessage());
		}
		return bytes;
	}
}
