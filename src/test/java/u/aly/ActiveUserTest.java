package u.aly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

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
        user.b(new cs(new dk(out)));
        ActiveUser read = new ActiveUser();
        read.a(new cs(new dk(new ByteArrayInputStream(out.toByteArray()))));
        assertUser("qq", "user-7", read);
        assertUser("qq", "user-7", read.deepCopy());
        assertEquals("ActiveUser(provider:qq, puid:user-7)", read.toString());
    }

    @Test
    public void tupleProtocolRoundTrip() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new ActiveUser("微信", "u1").b(new de(new dk(out)));
        ActiveUser read = new ActiveUser();
        read.a(new de(new dk(new ByteArrayInputStream(out.toByteArray()))));
        assertUser("微信", "u1", read);
    }

    @Test
    public void missingRequiredFieldWritesNothing() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            new ActiveUser("qq", null).b(new cs(new dk(out)));
            fail();
        } catch (cf expected) {
            assertEquals(0, out.size());
        }
    }

    @Test
    public void unknownFieldsAreSkipped() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        cs prot = new cs(new dk(out));
        prot.a(new ct("extra", (byte) 11, (short) 9));
        prot.a("ignored");
        prot.a(new ct("count", (byte) 8, (short) 10));
        out.write(new byte[] {0, 0, 0, 5});
        prot.a(new ct("puid", (byte) 11, (short) 2));
        prot.a("user-7");
        prot.a(new ct("provider", (byte) 11, (short) 1));
        prot.a("qq");
        prot.d();
        ActiveUser read = new ActiveUser();
        read.a(new cs(new dk(new ByteArrayInputStream(out.toByteArray()))));
        assertUser("qq", "user-7", read);
    }
}
