/*
 * Holds three int identifier constants, numbered 2132017152 to 2132017154 in the character order
 * of their names.
 */
package app.databinding;

public final class MiscResourceIds
{
    public static final int file_paths = 2132017152;
    public static final int file_provider_paths = 2132017153;
    public static final int remote_config_defaults = 2132017154;
}
