/*
 * Holds three int constants, 2131755010 to 2131755021, above every mipmap value.
 */
package app.resources;

public final class MiscResources {

	public final static int answer_select = 2131755010;
	public final static int background_normal = 2131755012;
	public final static int gameplay_background = 2131755021;
}
