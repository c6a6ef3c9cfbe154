package u.aly;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * A protocol over a dk. A field is its type byte and its id (two bytes), a string its length
 * (four bytes) and its UTF-8 bytes, and a 0 type byte ends a struct; all numbers are big-endian.
 */
public abstract class cy {
	protected final dk e;

	protected cy(dk transport) {
		e = transport;
	}

	// The scheme base class that structs key their scheme factories by.
	public abstract Class<? extends dg> D();

	// Starts a struct; nothing goes on the wire.
	public void a(dd struct) throws cf {
	}

	// Ends a struct; nothing goes on the wire.
	public void b() throws cf {
	}

	public void a(ct field) throws cf {
		e.a(ByteBuffer.allocate(3).put(field.b).putShort(field.c).array());
	}

	// Ends a field; nothing goes on the wire.
	public void c() throws cf {
	}

	// After the last field.
	public void d() throws cf {
		e.a(new byte[] { 0 });
	}

	public void a(String value) throws cf {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		e.a(ByteBuffer.allocate(4 + bytes.length).putInt(bytes.length).put(bytes).array());
	}

	// Reads a field's header; its type is 0 after the last field.
	public ct l() throws cf {
		byte type = e.a(1)[0];
		short id = type == 0 ? 0 : ByteBuffer.wrap(e.a(2)).getShort();
		return new ct("", type, id);
	}

	public String z() throws cf {
		int length = ByteBuffer.wrap(e.a(4)).getInt();
		return new String(e.a(length), StandardCharsets.UTF_8);
	}

	// Skips a value of the given type: bool, byte, double, i16, i32, i64, string or struct.
	public void a(byte type) throws cf {
		switch (type) {
		case 2:
		case 3:
			e.a(1);
			break;
		case 6:
			e.a(2);
			break;
		case 8:
			e.a(4);
			break;
		case 4:
		case 10:
			e.a(8);
			break;
		case 11:
			z();
			break;
		case 12:
			for (ct field = l(); field.b != 0; field = l()) {
				a(field.b);
			}
			break;
		default:
			throw new cf("Cannot skip a field of type " + type);
		}
	}
}
