/*
 * Holds a Thrift struct with two strings, provider and puid, and converts it to and from Thrift
 * protocols and Java serialization. read and write look up a factory by the protocol's scheme
 * class and pass the struct to one of two schemes: the standard scheme writes tagged fields and
 * validates, and the tuple scheme writes both strings back to back. A field counts as set exactly
 * when its reference is non-null, so clear, unset and isSet all work through null. Java
 * serialization reuses the same path by wrapping the object stream in a binary protocol. The
 * Fields enum maps ids 1 and 2, and the field names, to the two fields for the generic accessors.
 */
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

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Two string fields, provider and puid, that the metadata marks required. The standard scheme
 * tags each field by id; the tuple scheme writes both in fixed order.
 */
public class ActiveUser implements TBase<ActiveUser, ActiveUser.Fields>, Serializable, Cloneable {
	/**
	 * Read-only map from each field to its metadata. validate walks it to find the required
	 * fields.
	 */
	public static final Map<Fields, FieldMetaData> metaDataMap;
	private static final TStruct STRUCT_DESC = new TStruct("ActiveUser");
	private static final TField PROVIDER_FIELD_DESC = new TField(
			"provider", TType.STRING, (short) 1);
	private static final TField PUID_FIELD_DESC = new TField(
			"puid", TType.STRING, (short) 2);
	/**
	 * Keyed by the protocol's scheme class from getScheme(); a class other than Thrift's
	 * StandardScheme or TupleScheme finds no factory.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> SCHEME_FACTORIES = new HashMap<Class<? extends IScheme>, SchemeFactory>();
	public String provider;
	public String puid;

	static {
		SCHEME_FACTORIES.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
		SCHEME_FACTORIES.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());

		Map<Fields, FieldMetaData> tmpMap = new EnumMap(Fields.class);

		tmpMap.put(
				Fields.PROVIDER,
				new FieldMetaData(
						"provider",
						TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.STRING)));
		tmpMap.put(Fields.PUID,
				new FieldMetaData("puid", TFieldRequirementType.REQUIRED,
						new FieldValueMetaData(TType.STRING)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		// Registers the metadata with Thrift's global registry so generic Thrift code can look it
		// up by class.
		FieldMetaData.addStructMetaDataMap(ActiveUser.class, metaDataMap);
	}

	public ActiveUser() {
	}

	public ActiveUser(String provider, String puid) {
		this();
		this.provider = provider;
		this.puid = puid;
	}

	/**
	 * Copies only the fields that are set. Unset fields stay null, so set-state is kept as it is.
	 */
	public ActiveUser(ActiveUser other) {
		if (other.isSetProvider()) {
			this.provider = other.provider;
		}
		if (other.isSetPuid())
			this.puid = other.puid;
	}

	/**
	 * Sharing the String references is enough for a deep copy because Strings cannot change.
	 */
	public ActiveUser deepCopy() {
		return new ActiveUser(this);
	}

	@Override
	public void clear() {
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
	 * Passing true does nothing. A field becomes set only by assigning a non-null value, as the
	 * tuple reader does just before calling this.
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

	@Override
	public Fields fieldForId(int fieldId) {
		return Fields.findByThriftId(fieldId);
	}

	@Override
	public boolean isSet(Fields field) {
		// Any field other than PROVIDER, null included, is answered as PUID. getFieldValue and
		// setFieldValue below use the same two-way choice.
		return field == Fields.PROVIDER ? isSetProvider() : isSetPuid();
	}

	@Override
	public Object getFieldValue(Fields field) {
		return field == Fields.PROVIDER ? getProvider() : getPuid();
	}

	@Override
	public void setFieldValue(Fields field, Object value) {
		if (field == Fields.PROVIDER) {
			// The cast throws ClassCastException when value is not a String. A null value unsets
			// the field.
			setProvider((String) value);
		} else {
			setPuid((String) value);
		}
	}

	// Orders by provider, then puid; an unset field comes first.
	@Override
	public int compareTo(ActiveUser other) {
		int compared = compare(provider, other.provider);
		return compared != 0 ? compared : compare(puid, other.puid);
	}

	private static int compare(String value, String other) {
		if (value == null || other == null) {
			// Gives -1 when only value is null, 1 when only other is null, and 0 when both are
			// null. For example, compare(null, "a") is 0 - 1 = -1.
			return (value == null ? 0 : 1) - (other == null ? 0 : 1);
		}
		return value.compareTo(other);
	}

	@Override
	public void read(TProtocol iprot) throws TException {
		// getScheme() builds a new scheme object on every call. The scheme fills this struct in
		// place.
		SCHEME_FACTORIES.get(
				iprot.getScheme()).getScheme()
				.read(iprot, this);
	}

	@Override
	public void write(TProtocol oprot) throws TException {
		SCHEME_FACTORIES.get(
				oprot.getScheme()).getScheme()
				.write(oprot, this);
	}

	/**
	 * Java serialization hook that writes the struct through a binary protocol. That protocol
	 * selects the standard scheme, so the struct must pass validate or serialization fails.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		// A TException is rethrown as IOException with only its message; the original cause is
		// dropped.
		try {
			write(new TBinaryProtocol(
					new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te.getMessage());
		}
	}

	/**
	 * Counterpart of writeObject. The stream must hold what writeObject wrote. A missing required
	 * field surfaces here as an IOException carrying the validate message.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			read(new TBinaryProtocol(
					new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te.getMessage());
		}
	}

	public void validate() throws TException {
		for (Map.Entry<Fields, FieldMetaData> field : metaDataMap.entrySet()) {
			// Because the map is an EnumMap, iteration follows enum order, so provider is checked
			// before puid and a missing provider is reported first.
			String value = field.getKey() == Fields.PROVIDER ? provider : puid;
			if (field.getValue().requirementType == TFieldRequirementType.REQUIRED && value == null) {
				throw new TException("Required field '" + field.getValue().fieldName
						+ "' was not present! Struct: " + toString());
			}
		}
	}

	@Override
	public String toString() {
		return "ActiveUser(provider:" + provider + ", puid:" + puid + ")";
	}

	private static class StandardScheme extends org.apache.thrift.scheme.StandardScheme<ActiveUser> {
		@Override
		public void read(TProtocol iprot, ActiveUser struct) throws TException {
			// Fields whose id or type this reader does not know are skipped.
			for (TField field = iprot.readFieldBegin(); field.type != TType.STOP; field = iprot.readFieldBegin()) {
				// A field is taken only when both its id and its type match. For example, id 1
				// arriving as an integer is skipped rather than misread.
				if (field.id == 1 && field.type == TType.STRING) {
					struct.provider = iprot.readString();
				} else if (field.id == 2 && field.type == TType.STRING) {
					struct.puid = iprot.readString();
				} else {
					iprot.skip(field.type);
				}
			}
			// Validation runs after every field has been read, so a struct missing puid still
			// holds any provider that was read before the exception.
			struct.validate();
		}

		@Override
		public void write(TProtocol oprot, ActiveUser struct) throws TException {
			// struct.validate() runs before any output, so if it throws, nothing is written.
			struct.validate();

			oprot.writeStructBegin(ActiveUser.STRUCT_DESC);
			// A null field is left out of the stream entirely rather than written as empty.
			if (struct.provider != null) {
				oprot.writeFieldBegin(ActiveUser.PROVIDER_FIELD_DESC);
				oprot.writeString(struct.provider);
				oprot.writeFieldEnd();
			}
			if (struct.puid != null) {
				oprot.writeFieldBegin(ActiveUser.PUID_FIELD_DESC);
				oprot.writeString(struct.puid);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	private static class StandardSchemeFactory implements SchemeFactory {
		@Override
		public ActiveUser.StandardScheme getScheme() {
			return new ActiveUser.StandardScheme();
		}
	}

	private static class TupleScheme extends org.apache.thrift.scheme.TupleScheme<ActiveUser> {
		@Override
		public void write(TProtocol oprot, ActiveUser struct) throws TException {
			// Neither string carries a tag, so the reader relies only on order: provider first,
			// then puid.
			oprot.writeString(struct.provider);
			oprot.writeString(struct.puid);
		}

		@Override
		public void read(TProtocol iprot, ActiveUser struct) throws TException {
			struct.provider = iprot.readString();
			// A field counts as set only through its non-null value, so this call relies on
			// readString having assigned one.
			struct.setProviderIsSet(true);
			struct.puid = iprot.readString();
			struct.setPuidIsSet(true);
		}
	}

	private static class TupleSchemeFactory implements SchemeFactory {
		@Override
		public ActiveUser.TupleScheme getScheme() {
			return new ActiveUser.TupleScheme();
		}
	}

	public static enum Fields implements TFieldIdEnum {
		PROVIDER((short) 1, "provider"), PUID((short) 2, "puid");

		/**
		 * Filled once in the static block below from every constant, keyed by field name.
		 */
		private static final Map<String, Fields> byName = new HashMap();
		private final short thriftId;
		private final String fieldName;

		static {
			for (Fields field : EnumSet.allOf(Fields.class))
				byName.put(field.getFieldName(), field);
		}

		/**
		 * Returns null for any id other than 1 or 2, and fieldForId passes that null on.
		 */
		public static Fields findByThriftId(int fieldId) {
			switch (fieldId) {
			case 1:
				return PROVIDER;
			case 2:
				return PUID;
			}
			return null;
		}

		/**
		 * Same lookup as findByThriftId, but an unknown id, such as 3, throws instead of returning
		 * null.
		 */
		public static Fields findByThriftIdOrThrow(int fieldId) {
			Fields fields = findByThriftId(fieldId);
			if (fields == null) {
				throw new IllegalArgumentException("Field " + fieldId
						+ " doesn't exist!");
			}
			return fields;
		}

		/**
		 * Returns null for an unknown name. The lookup matches case exactly.
		 */
		public static Fields findByName(String name) {
			return byName.get(name);
		}

		private Fields(short thriftId, String fieldName) {
			this.thriftId = thriftId;
			this.fieldName = fieldName;
		}

		@Override
		public short getThriftFieldId() {
			return this.thriftId;
		}

		@Override
		public String getFieldName() {
			return this.fieldName;
		}
	}
}
