/*
 * Exercises the Thrift struct ActiveUser, whose string fields are provider (id 1) and puid (id 2),
 * through the binary and tuple protocols over in-memory streams. It checks that values survive a
 * round trip, that a missing field is rejected, and that unknown fields are skipped.
 */
package u.aly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;
import org.junit.Test;

public class ActiveUserTest {
    private static void assertUser(String provider, String puid, ActiveUser user) {
        assertEquals(provider, user.provider);
        assertEquals(puid, user.puid);
    }

    @Test
    public void standardProtocolRoundTrip() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ActiveUser user = new ActiveUser("qq", "user-7");
        user.write(new TBinaryProtocol(new TIOStreamTransport(out)));
        ActiveUser read = new ActiveUser();
        read.read(new TBinaryProtocol(new TIOStreamTransport(new ByteArrayInputStream(out.toByteArray()))));
        assertUser("qq", "user-7", read);
        // deepCopy and toString are checked on the value read back, not on the original.
        assertUser("qq", "user-7", read.deepCopy());
        assertEquals("ActiveUser(provider:qq, puid:user-7)", read.toString());
    }

    @Test
    public void tupleProtocolRoundTrip() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The tuple protocol writes no field headers, so reading back relies on both sides sharing
        // the same field set. The non-ASCII value exercises the UTF-8 string encoding.
        new ActiveUser("微信", "u1").write(new TTupleProtocol(new TIOStreamTransport(out)));
        ActiveUser read = new ActiveUser();
        read.read(new TTupleProtocol(new TIOStreamTransport(new ByteArrayInputStream(out.toByteArray()))));
        assertUser("微信", "u1", read);
    }

    @Test
    public void missingRequiredFieldWritesNothing() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            new ActiveUser("qq", null).write(new TBinaryProtocol(new TIOStreamTransport(out)));
            fail();
        } catch (TException expected) {
            // Validation runs before any byte is written, so the stream is still empty after the
            // exception.
            assertEquals(0, out.size());
        }
    }

    @Test
    public void unknownFieldsAreSkipped() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // TBinaryProtocol writes nothing for struct begin or field end, so these calls alone form
        // a readable struct. Fields 9 and 10 are unknown, and the known fields come in reverse
        // order, which shows that the reader matches fields by id.
        TBinaryProtocol prot = new TBinaryProtocol(new TIOStreamTransport(out));
        prot.writeFieldBegin(new TField("extra", TType.STRING, (short) 9));
        prot.writeString("ignored");
        prot.writeFieldBegin(new TField("count", TType.I32, (short) 10));
        prot.writeI32(5);
        prot.writeFieldBegin(new TField("puid", TType.STRING, (short) 2));
        prot.writeString("user-7");
        prot.writeFieldBegin(new TField("provider", TType.STRING, (short) 1));
        prot.writeString("qq");
        prot.writeFieldStop();
        ActiveUser read = new ActiveUser();
        read.read(new TBinaryProtocol(new TIOStreamTransport(new ByteArrayInputStream(out.toByteArray()))));
        assertUser("qq", "user-7", read);
    }
}
