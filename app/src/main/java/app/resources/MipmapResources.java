/*
 * Holds two consecutive int constants, 2131689472 and 2131689473, above every drawable value.
 */
package app.resources;

public final class MipmapResources {

	public final static int ic_launcher = 2131689472;
	public final static int ic_launcher_round = 2131689473;
}
