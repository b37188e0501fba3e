/*
 * Holds int constants keyed by view-id-style and tag-style names. Most values are given inline.
 * The remaining blank finals are filled in by the static block, so they are read at class
 * initialization instead of being copied into callers. No two fields here share a value.
 */
package app.id;

public final class ViewIds {
    /**
     * A blank final: it must be assigned exactly once in the static block, or the class does not
     * compile. Its value, 2131165202, sits just below the custom action run.
     */
    public static final int accessibility_action_clickable_span;
    /**
     * The 32 custom action values run without a gap from 2131165203 to 2131165234, but in text
     * order of the names, not numeric order. For example, _10 is 2131165205 and _2 is 2131165215,
     * so a value cannot be computed as a base plus the suffix.
     */
    public static final int accessibility_custom_action_0 = 2131165203;
    public static final int accessibility_custom_action_1 = 2131165204;
    public static final int accessibility_custom_action_10 = 2131165205;
    public static final int accessibility_custom_action_11 = 2131165206;
    public static final int accessibility_custom_action_12 = 2131165207;
    public static final int accessibility_custom_action_13 = 2131165208;
    public static final int accessibility_custom_action_14 = 2131165209;
    public static final int accessibility_custom_action_15 = 2131165210;
    public static final int accessibility_custom_action_16 = 2131165211;
    public static final int accessibility_custom_action_17 = 2131165212;
    public static final int accessibility_custom_action_18 = 2131165213;
    public static final int accessibility_custom_action_19 = 2131165214;
    public static final int accessibility_custom_action_2 = 2131165215;
    public static final int accessibility_custom_action_20 = 2131165216;
    public static final int accessibility_custom_action_21 = 2131165217;
    public static final int accessibility_custom_action_22 = 2131165218;
    public static final int accessibility_custom_action_23 = 2131165219;
    public static final int accessibility_custom_action_24 = 2131165220;
    public static final int accessibility_custom_action_25 = 2131165221;
    public static final int accessibility_custom_action_26 = 2131165222;
    public static final int accessibility_custom_action_27 = 2131165223;
    public static final int accessibility_custom_action_28 = 2131165224;
    public static final int accessibility_custom_action_29 = 2131165225;
    public static final int accessibility_custom_action_3 = 2131165226;
    public static final int accessibility_custom_action_30 = 2131165227;
    public static final int accessibility_custom_action_31 = 2131165228;
    public static final int accessibility_custom_action_4 = 2131165229;
    public static final int accessibility_custom_action_5 = 2131165230;
    public static final int accessibility_custom_action_6 = 2131165231;
    public static final int accessibility_custom_action_7 = 2131165232;
    public static final int accessibility_custom_action_8 = 2131165233;
    public static final int accessibility_custom_action_9 = 2131165234;
    /**
     * From here on the values are increasing but not contiguous. For example, action_container is
     * 2131165242 and action_divider is 2131165244.
     */
    public static final int action_container = 2131165242;
    public static final int action_divider = 2131165244;
    public static final int action_image = 2131165245;
    public static final int action_text = 2131165251;
    public static final int actions = 2131165252;
    public static final int async = 2131165273;
    public static final int blocking = 2131165277;
    public static final int chronometer = 2131165306;
    public static final int dialog_button = 2131165316;
    public static final int forever = 2131165343;
    public static final int icon = 2131165355;
    public static final int icon_group = 2131165356;
    public static final int info = 2131165364;
    public static final int italic = 2131165366;
    public static final int line1 = 2131165372;
    public static final int line3 = 2131165373;
    public static final int normal = 2131165404;
    public static final int notification_background = 2131165405;
    public static final int notification_main_column = 2131165406;
    public static final int notification_main_column_container = 2131165407;
    public static final int right_icon = 2131165421;
    public static final int right_side = 2131165422;
    /**
     * Taken together, the tag_ fields run without a gap from 2131165456 to 2131165468, whether
     * assigned inline or in the static block. The two inline ones, 2131165461 and 2131165462, fill
     * the middle of that run.
     */
    public static final int tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading;
    public static final int tag_accessibility_pane_title;
    public static final int tag_on_apply_window_listener;
    public static final int tag_on_receive_content_listener = 2131165461;
    public static final int tag_on_receive_content_mime_types = 2131165462;
    public static final int tag_screen_reader_focusable;
    public static final int tag_state_description;
    public static final int tag_transition_group;
    public static final int tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners;
    public static final int tag_window_insets_animation_callback;
    /**
     * text follows directly after the last tag_ value, at 2131165469.
     */
    public static final int text = 2131165469;
    public static final int text2 = 2131165470;
    public static final int time = 2131165485;
    public static final int title = 2131165486;

    static {
        // Runs once when the class initializes. Each blank final above must get exactly one
        // assignment here.
        accessibility_action_clickable_span = 2131165202;
        tag_accessibility_actions = 2131165456;
        tag_accessibility_clickable_spans = 2131165457;
        tag_accessibility_heading = 2131165458;
        tag_accessibility_pane_title = 2131165459;
        tag_on_apply_window_listener = 2131165460;
        tag_screen_reader_focusable = 2131165463;
        tag_state_description = 2131165464;
        tag_transition_group = 2131165465;
        tag_unhandled_key_event_manager = 2131165466;
        tag_unhandled_key_listeners = 2131165467;
        tag_window_insets_animation_callback = 2131165468;
    }
}
