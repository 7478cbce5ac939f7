/*
 * Gathers two groups of int constants: view ids in LibraryViewIds and layout ids in
 * LibraryLayoutIds. Every name in LibraryViewIds also appears in AppResourceIds.AppViewIds with
 * the same value, but each field is its own literal, so editing one copy leaves the other
 * unchanged. As public static final fields with literal values, they are compile-time constants
 * that javac copies into callers, so a changed value reaches other classes only when they are
 * recompiled. The class keeps no state and has no methods.
 */
package unnamed;

/**
 * Final and only a holder for the two static nested classes; none of its members needs an
 * instance.
 */
public final class LibraryResourceIds {

    /**
     * Values here, such as layoutField at 2131230850, equal the same-named AppViewIds fields and
     * fall within that class's range of 2131230720 to 2131230975.
     */
    public static final class LibraryViewIds {

        /**
         * layoutField and layoutKeyboard are one apart, 2131230850 and 2131230851, matching their
         * AppViewIds twins; one switch could not list both copies of a name as cases, since equal
         * values make duplicate labels.
         */
        public static final int layoutField = 2131230850;

        public static final int layoutKeyboard = 2131230851;

        /**
         * The fields from here on are grouped by name rather than by value: contentPanel is
         * 2131230814 but listMode, right after it, is 2131230862.
         */
        public static final int contentPanel = 2131230814;
        public static final int listMode = 2131230862;
        public static final int normal = 2131230874;
        public static final int tabMode = 2131230934;
        public static final int titleDividerNoCustom = 2131230962;
        public static final int title = 2131230961;
        public static final int textSpacerNoTitle = 2131230939;
        public static final int spacer = 2131230922;
        public static final int topPanel = 2131230965;
        public static final int scrollView = 2131230899;
        public static final int buttonPanel = 2131230785;
        public static final int parentPanel = 2131230878;
        public static final int action_bar_root = 2131230739;
        public static final int custom = 2131230815;
        public static final int customPanel = 2131230816;
        public static final int radio = 2131230893;

        /**
         * alertTitle and title_template are separate ids from title (2131230961) above; all are
         * plain ints, so passing the wrong one still compiles.
         */
        public static final int alertTitle = 2131230757;
        public static final int title_template = 2131230963;
        public static final int textSpacerNoButtons = 2131230938;
        public static final int message = 2131230868;
        public static final int image = 2131230843;

        public static final int action_container = 2131230743;
        public static final int notification_main_column = 2131230876;
        public static final int notification_main_column_container = 2131230877;
        public static final int right_side = 2131230895;

        public static final int add = 2131230756;
        public static final int edit_query = 2131230825;
        public static final int default_activity_button = 2131230818;
        public static final int icon_group = 2131230841;

        public static final int progress_circular = 2131230891;
        public static final int progress_horizontal = 2131230892;

        public static final int icon = 2131230840;
        public static final int right_icon = 2131230894;

        public static final int text = 2131230936;
        public static final int text2 = 2131230937;
        public static final int line1 = 2131230858;
        public static final int line3 = 2131230859;
        public static final int info = 2131230847;

        /**
         * search_badge through search_voice_btn take consecutive values from 2131230900 to
         * 2131230909 in name order; submit_area, at 2131230933, sits outside that run.
         */
        public static final int search_badge = 2131230900;
        public static final int search_bar = 2131230901;
        public static final int search_button = 2131230902;
        public static final int search_close_btn = 2131230903;
        public static final int search_edit_frame = 2131230904;
        public static final int search_go_btn = 2131230905;
        public static final int search_mag_icon = 2131230906;
        public static final int search_plate = 2131230907;
        public static final int search_src_text = 2131230908;
        public static final int search_voice_btn = 2131230909;
        public static final int submit_area = 2131230933;

        public static final int wrap_content = 2131230974;
        public static final int expand_activities_button = 2131230833;
        public static final int tag_transition_group = 2131230935;
        public static final int decor_content_parent = 2131230817;
        public static final int activity_chooser_view_content = 2131230754;
        public static final int screen = 2131230896;
        public static final int submenuarrow = 2131230932;
        public static final int action_bar = 2131230736;
        public static final int expanded_menu = 2131230834;
        public static final int action_bar_spinner = 2131230740;
        public static final int select_dialog_listview = 2131230910;
        public static final int scrollIndicatorUp = 2131230898;
        public static final int scrollIndicatorDown = 2131230897;

        /**
         * none and up also exist in AppViewIds with the same values, 2131230873 and 2131230969;
         * static imports of both nested classes would make such shared names ambiguous, and a use
         * of one would fail to compile.
         */
        public static final int none = 2131230873;
        public static final int up = 2131230969;
        public static final int action_mode_close_button = 2131230751;
        public static final int action_mode_bar = 2131230749;
        public static final int action_mode_bar_stub = 2131230750;
        public static final int action_bar_container = 2131230738;
        public static final int action_bar_activity_content = 2131230737;
        public static final int action_bar_title = 2131230742;
        public static final int action_bar_subtitle = 2131230741;

        public static final int action_context_bar = 2131230744;
        public static final int action_divider = 2131230745;
        public static final int action_image = 2131230746;
        public static final int action_menu_divider = 2131230747;
        public static final int action_menu_presenter = 2131230748;
        public static final int action_text = 2131230752;
        public static final int actions = 2131230753;
        public static final int async = 2131230759;
        public static final int blocking = 2131230765;
        public static final int checkbox = 2131230808;
        public static final int chronometer = 2131230809;
        public static final int forever = 2131230835;
        public static final int home = 2131230838;
        public static final int italic = 2131230848;
        public static final int list_item = 2131230865;
        public static final int multiply = 2131230870;
        public static final int notification_background = 2131230875;
        public static final int shortcut = 2131230916;
        public static final int split_action_bar = 2131230923;
        public static final int src_atop = 2131230924;
        public static final int src_in = 2131230925;
        public static final int src_over = 2131230926;
        public static final int time = 2131230960;
        public static final int uniform = 2131230967;

    }

    /**
     * Layout numbers, all between 2131361792 (abc_action_bar_title_item) and 2131361871 (tooltip);
     * this range lies apart from the view ids in both classes, so no layout constant here equals a
     * view constant.
     */
    public static final class LibraryLayoutIds {
       /**
        * game_keyboard is 2131361848; ExpandableEntryView inflates 2131361875 as a bare literal, a
        * value that has no name in this class.
        */
       public static final int game_keyboard = 2131361848;

        /**
         * This first run is not sorted: it opens with 2131361859 and 2131361851 before the abc_
         * entries climb from 2131361798 to 2131361816.
         */
        public static final int notification_template_custom_big = 2131361859;
        public static final int notification_action = 2131361851;
        public static final int notification_action_tombstone = 2131361852;
        public static final int abc_activity_chooser_view = 2131361798;
        public static final int abc_activity_chooser_view_list_item = 2131361799;
        public static final int abc_alert_dialog_button_bar_material = 2131361800;
        public static final int abc_alert_dialog_material = 2131361801;
        public static final int abc_alert_dialog_title_material = 2131361802;
        public static final int abc_dialog_title_material = 2131361803;
        public static final int abc_expanded_menu_layout = 2131361804;
        public static final int abc_list_menu_item_checkbox = 2131361805;
        public static final int abc_list_menu_item_icon = 2131361806;
        public static final int abc_list_menu_item_layout = 2131361807;
        public static final int abc_list_menu_item_radio = 2131361808;
        public static final int abc_popup_menu_header_item_layout = 2131361809;
        public static final int abc_popup_menu_item_layout = 2131361810;
        public static final int abc_screen_content_include = 2131361811;
        public static final int abc_screen_simple = 2131361812;
        public static final int abc_screen_simple_overlay_action_mode = 2131361813;
        public static final int abc_screen_toolbar = 2131361814;
        public static final int abc_search_dropdown_item_icons_2line = 2131361815;
        public static final int abc_search_view = 2131361816;
        public static final int notification_template_part_chronometer = 2131361864;
        public static final int notification_template_part_time = 2131361865;
        public static final int select_dialog_item_material = 2131361867;
        public static final int select_dialog_multichoice_material = 2131361868;
        public static final int select_dialog_singlechoice_material = 2131361869;
        public static final int support_simple_spinner_dropdown_item = 2131361870;

        /**
         * abc_action_bar_title_item through abc_action_mode_close_item_material take 2131361792 to
         * 2131361797, just below abc_activity_chooser_view at 2131361798 in the first run, so the
         * two runs interleave in value.
         */
        public static final int abc_action_bar_title_item = 2131361792;
        public static final int abc_action_bar_up_container = 2131361793;
        public static final int abc_action_menu_item_layout = 2131361794;
        public static final int abc_action_menu_layout = 2131361795;
        public static final int abc_action_mode_bar = 2131361796;
        public static final int abc_action_mode_close_item_material = 2131361797;
        public static final int abc_select_dialog_material = 2131361817;
        public static final int notification_template_icon_group = 2131361860;
        /**
         * tooltip, at 2131361871, holds the largest layout value in this class.
         */
        public static final int tooltip = 2131361871;

    }

}
