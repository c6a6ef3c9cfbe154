package u.aly;

/**
 * The tuple protocol: the schemes write the values alone, in a fixed order.
 */
public class de extends cs {
	public de(dk transport) {
		super(transport);
	}

	@Override
	public Class<? extends dg> D() {
		return dj.class;
	}
}
