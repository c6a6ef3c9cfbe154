package u.aly;

/**
 * The standard protocol: each field goes with its header.
 */
public class cs extends cy {
	public cs(dk transport) {
		super(transport);
	}

	@Override
	public Class<? extends dg> D() {
		return di.class;
	}
}
