package u.aly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Two optional string fields, provider and puid. The standard scheme tags each field by id; the
 * tuple scheme writes both in fixed order.
 */
public class ActiveUser implements Serializable, Cloneable, bz {
	public static final Map<Fields, cl> metaDataMap;
	private static final dd STRUCT_DESC = new dd("ActiveUser");
	/**
	 * The short is the field id; it must agree with Fields and findByThriftId.
	 */
	private static final ct PROVIDER_FIELD_DESC = new ct(
			"provider", (byte) 11, (short) 1);
	private static final ct PUID_FIELD_DESC = new ct(
			"puid", (byte) 11, (short) 2);
	/**
	 * Keyed by the protocol's scheme class from D(); a class other than di or dj finds no factory.
	 */
	private static final Map<Class<? extends dg>, dh> SCHEME_FACTORIES = new HashMap<Class<? extends dg>, dh>();
	public String provider;
	public String puid;

	static {
		SCHEME_FACTORIES.put(di.class, new StandardSchemeFactory());
		SCHEME_FACTORIES.put(dj.class, new TupleSchemeFactory());

		Map<Fields, cl> tmpMap = new EnumMap(Fields.class);

		tmpMap.put(
				Fields.PROVIDER,
				new cl(
						"provider",
						(byte) 1, new cm((byte) 11)));
		tmpMap.put(Fields.PUID,
				new cl("puid", (byte) 1,
						new cm((byte) 11)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		cl.a(ActiveUser.class, metaDataMap);
	}

	public ActiveUser() {
	}

	public ActiveUser(String provider, String puid) {
		this();
		this.provider = provider;
		this.puid = puid;
	}

	/**
	 * Copies only non-null fields; the strings are shared, which is enough as they are immutable.
	 */
	public ActiveUser(ActiveUser other) {
		if (other.isSetProvider()) {
			this.provider = other.provider;
		}
		if (other.isSetPuid())
			this.puid = other.puid;
	}

	public ActiveUser deepCopy() {
		return new ActiveUser(this);
	}

	@Override
	public void b() {
		this.provider = null;
		this.puid = null;
	}

	public String getProvider() {
		return this.provider;
	}

	public ActiveUser setProvider(String provider) {
		this.provider = provider;
		return this;
	}

	public void unsetProvider() {
		this.provider = null;
	}

	public boolean isSetProvider() {
		return this.provider != null;
	}

	/**
	 * Passing true changes nothing, since a field counts as set only when non-null.
	 */
	public void setProviderIsSet(boolean value) {
		if (!value)
			this.provider = null;
	}

	public String getPuid() {
		return this.puid;
	}

	public ActiveUser setPuid(String puid) {
		this.puid = puid;
		return this;
	}

	public void unsetPuid() {
		this.puid = null;
	}

	public boolean isSetPuid() {
		return this.puid != null;
	}

	public void setPuidIsSet(boolean value) {
		if (!value)
			this.puid = null;
	}

	public Fields fieldForId(int fieldId) {
		return Fields.findByThriftId(fieldId);
	}

	@Override
	public bz g() {
		return deepCopy();
	}

	@Override
	public void a(cy arg1) throws cf {
		SCHEME_FACTORIES.get(
				arg1.D()).b()
				.b(arg1, this);
	}

	@Override
	public void b(cy arg1) throws cf {
		SCHEME_FACTORIES.get(
				arg1.D()).b()
				.a(arg1, this);
	}

	@Override
	public cg b(int fieldId) {
		return fieldForId(fieldId);

	}

	private void writeToStream(ObjectOutputStream out) throws IOException {
		// A cf is rethrown as IOException with only its message; the original cause is dropped.
		try {
			b(new cs(
					new dk(out)));
		} catch (cf te) {
			throw new IOException(te.getMessage());
		}
	}

	private void readFromStream(ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			a(new cs(
					new dk(in)));
		} catch (cf te) {
			throw new IOException(te.getMessage());
		}
	}

	public void j() throws cf {
		for (Map.Entry<Fields, cl> field : metaDataMap.entrySet()) {
			String value = field.getKey() == Fields.PROVIDER ? provider : puid;
			if (field.getValue().b == 1 && value == null) {
				throw new cf("Required field '" + field.getValue().a
						+ "' was not present! Struct: " + toString());
			}
		}
	}

	@Override
	public String toString() {
		return "ActiveUser(provider:" + provider + ", puid:" + puid + ")";
	}

	private static class StandardScheme extends di {
		// Untyped entry points: a writes, b reads.
		@Override
		public void a(cy prot, bz struct) throws cf {
			write(prot, (ActiveUser) struct);
		}

		@Override
		public void b(cy prot, bz struct) throws cf {
			a(prot, (ActiveUser) struct);
		}

		public void a(cy iprot, ActiveUser struct) throws cf {
			// Fields whose id or type this reader does not know are skipped.
			for (ct field = iprot.l(); field.b != 0; field = iprot.l()) {
				if (field.c == 1 && field.b == 11) {
					struct.provider = iprot.z();
				} else if (field.c == 2 && field.b == 11) {
					struct.puid = iprot.z();
				} else {
					iprot.a(field.b);
				}
			}
			struct.j();
		}

		public void write(cy oprot, ActiveUser struct) throws cf {
			// struct.j() runs before any output, so if it throws, nothing is written.
			struct.j();

			oprot.a(ActiveUser.STRUCT_DESC);
			// Null fields are left out, so a reader sees them as absent rather than empty.
			if (struct.provider != null) {
				oprot.a(ActiveUser.PROVIDER_FIELD_DESC);
				oprot.a(struct.provider);
				oprot.c();
			}
			if (struct.puid != null) {
				oprot.a(ActiveUser.PUID_FIELD_DESC);
				oprot.a(struct.puid);
				oprot.c();
			}
			oprot.d();
			oprot.b();
		}
	}

	private static class StandardSchemeFactory implements dh {
		public ActiveUser.StandardScheme getScheme() {
			return new ActiveUser.StandardScheme();
		}

		@Override
		public dg b() {
			return getScheme();
		}
	}

	private static class TupleScheme extends dj<ActiveUser> {
		@Override
		public void a(cy prot, ActiveUser struct) throws cf {
			de oprot = (de) prot;
			// No presence marker is written; both sides must keep provider before puid.
			oprot.a(struct.provider);
			oprot.a(struct.puid);
		}

		@Override
		public void b(cy prot, ActiveUser struct) throws cf {
			de iprot = (de) prot;
			struct.provider = iprot.z();
			// These calls pass true and so change nothing; presence follows from the value being
			// non-null.
			struct.setProviderIsSet(true);
			struct.puid = iprot.z();
			struct.setPuidIsSet(true);
		}
	}

	private static class TupleSchemeFactory implements dh {
		public ActiveUser.TupleScheme getScheme() {
			return new ActiveUser.TupleScheme();
		}

		@Override
		public dg b() {
			return getScheme();
		}
	}

	public static enum Fields implements cg {
		PROVIDER((short) 1, "provider"), PUID((short) 2, "puid");

		private static final Map<String, Fields> byName = new HashMap();
		private final short thriftId;
		private final String fieldName;

		static {
			for (Fields field : EnumSet.allOf(Fields.class))
				byName.put(field.b(), field);
		}

		public static Fields findByThriftId(int fieldId) {
			// Unknown ids give null; findByThriftIdOrThrow turns that into an
			// IllegalArgumentException.
			switch (fieldId) {
			case 1:
				return PROVIDER;
			case 2:
				return PUID;
			}
			return null;
		}

		public static Fields findByThriftIdOrThrow(int fieldId) {
			Fields fields = findByThriftId(fieldId);
			if (fields == null) {
				throw new IllegalArgumentException("Field " + fieldId
						+ " doesn't exist!");
			}
			return fields;
		}

		public static Fields findByName(String name) {
			return byName.get(name);
		}

		private Fields(short thriftId, String fieldName) {
			this.thriftId = thriftId;
			this.fieldName = fieldName;
		}

		@Override
		public short a() {
			return this.thriftId;
		}

		@Override
		public String b() {
			return this.fieldName;
		}
	}
}
