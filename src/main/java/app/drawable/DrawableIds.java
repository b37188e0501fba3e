/*
 * Holds int constants keyed by drawable-style names. Fields with inline values are compile-time
 * constants, which the compiler copies into the code that references them. abc_vector_test is a
 * blank final filled in by the static block, so it is read from this class when the class
 * initializes.
 */
package app.drawable;

public final class DrawableIds {
    /**
     * Because it is assigned in the static block, this is not a constant expression, so it cannot
     * be a switch case label, unlike the inline fields below.
     */
    public static final int abc_vector_test;
    public static final int notification_action_background = 2131099864;
    public static final int notification_bg = 2131099865;
    public static final int notification_bg_low = 2131099866;
    public static final int notification_bg_low_normal = 2131099867;
    public static final int notification_bg_low_pressed = 2131099868;
    public static final int notification_bg_normal = 2131099869;
    public static final int notification_bg_normal_pressed = 2131099870;
    public static final int notification_icon_background = 2131099871;
    public static final int notification_template_icon_bg = 2131099872;
    public static final int notification_template_icon_low_bg = 2131099873;
    public static final int notification_tile_bg = 2131099874;
    public static final int notify_panel_notification_icon_bg = 2131099875;

    static {
        abc_vector_test = 2131099733;
    }
}
