/*
 * Holds the app's view id numbers as int constants in one nested class, so code can name a view in
 * Java instead of writing a bare number. Each field is public static final with a literal value,
 * which makes it a compile-time constant. javac copies the number into every class that reads it,
 * so a changed value reaches callers only after they are recompiled. The class keeps no state and
 * has no methods, so nothing has to be called first.
 */
package unnamed;

/**
 * Final, so no subclass can be made of it; its constants are read through the static nested class
 * and never through an instance.
 */
public final class AppResourceIds {

    /**
     * Static nested, so a field such as AppResourceIds.AppViewIds.scrollView can be read with no
     * enclosing instance. Every value here lies between 2131230720 (ALT) and 2131230975
     * (youtube_layout). That range does not overlap the layout numbers in
     * LibraryResourceIds.LibraryLayoutIds, so a view id from here never equals one of those layout
     * ids.
     */
    public static final class AppViewIds {

        /**
         * The groups down to textViewFirstPlaceName are not ordered by value: scrollView is
         * 2131230899 but textViewLogs, two lines below, is 2131230943, so position in the list
         * says nothing about value. LibraryViewIds also declares scrollView with the same number,
         * but the two fields are independent literals.
         */
        public static final int scrollView = 2131230899;
        public static final int textview_imprint = 2131230959;
        public static final int textViewLogs = 2131230943;

        /**
         * Because these are compile-time constants they can serve as case labels in a switch over
         * a view id; labels in one switch must differ in value, so two names sharing a number
         * could not both be cases there.
         */
        public static final int textView_coins = 2131230955;
        public static final int spaceSucess = 2131230921;
        public static final int image_star = 2131230844;
        public static final int textViewStarsAmount = 2131230952;
        public static final int coinsHeaderImage = 2131230810;

        /**
         * Java matches field names exactly and case-sensitively, so button_privacy, button_price
         * and button_partyMode are three distinct fields; renaming one breaks every reference to
         * the old name at compile time rather than at run time.
         */
        public static final int button_privacy = 2131230800;
        public static final int button_imprint = 2131230792;
        public static final int button_price = 2131230799;
        public static final int button_settings = 2131230803;
        public static final int button_info = 2131230793;
        public static final int bannerMainMenu = 2131230763;
        public static final int button_partyMode = 2131230796;

        /**
         * Names with and without an underscore, such as textView_missingStars and
         * textViewStarsAmount, sit side by side; every reference has to use the spelling declared
         * here.
         */
        public static final int starsView = 2131230927;
        public static final int textView_missingStars = 2131230957;
        public static final int layoutPartySeriesPlayerSigns = 2131230853;
        public static final int labelStarAmount = 2131230849;
        public static final int linearLayoutLevelAccessible = 2131230860;
        public static final int linearLayoutLevelLocked = 2131230861;
        public static final int levelRectangleSpecial = 2131230857;

        public static final int levelMenuListView = 2131230856;

        /**
         * playerChosenDialogButton_no is 2131230883 and playerChosenDialogButton_yes is
         * 2131230884, one apart, while btn_yes (2131230778) and button_yes (2131230804) further
         * down are unrelated numbers; a comparison against one of these ids does not match any of
         * the others.
         */
        public static final int playerChosenDialogButton_no = 2131230883;
        public static final int playerChosenDialogButton_yes = 2131230884;

        public static final int buttonBackSeries = 2131230780;
        public static final int progressBar = 2131230889;

        public static final int listViewStore = 2131230864;
        public static final int storeEntryNoAds = 2131230931;
        public static final int buttonStore = 2131230786;
        public static final int inAppPackageTitle = 2131230845;
        public static final int textViewStoreEntryCoinsCount = 2131230953;
        public static final int StoreEntryContentAsText = 2131230730;
        public static final int DialogStoreNoConnection = 2131230722;

        public static final int fragmentSettingsTitle = 2131230836;
        public static final int button_redeeem = 2131230801;

        public static final int listViewSeriesMenu = 2131230863;
        public static final int bttn_SkipSeries = 2131230779;

        /**
         * seriesTitle (2131230915), seriesFragmentTitle (2131230913) and seriesLevelTitle
         * (2131230914) are separate ids despite the shared stem; since all are plain ints, passing
         * one where another was meant still compiles and only shows at run time.
         */
        public static final int seriesTitle = 2131230915;
        public static final int buttonForwardSeries = 2131230782;
        public static final int button_goToSolved = 2131230791;

        public static final int seriesFragmentTitle = 2131230913;
        public static final int seriesLevelTitle = 2131230914;
        public static final int seriesFragmentGameKeyboard = 2131230912;

        public static final int textViewSolvedSeriesTitle = 2131230951;
        public static final int buttonForwardSolvedSeries = 2131230783;
        public static final int buttonBackSolvedSeries = 2131230781;

        public static final int dialogText = 2131230820;
        public static final int unlockDialogImageViewCoin = 2131230968;
        public static final int SuccessDialog = 2131230731;
        public static final int viewKonfetti = 2131230971;

        public static final int PaymentDialogImage = 2131230725;
        public static final int PaymentDialogText = 2131230726;

        /**
         * button_backFromSerie (2131230788) is a different id from buttonBackSeries (2131230780)
         * and buttonBackSolvedSeries (2131230781).
         */
        public static final int button_backFromSerie = 2131230788;
        public static final int button_nextSerie = 2131230794;

        public static final int button_reset = 2131230802;
        public static final int TippDialogTextHintLayout = 2131230734;
        public static final int buttonLayout = 2131230784;
        public static final int TippDialogLayoutBuyTextHint = 2131230733;

        /**
         * main is 2131230866, while layoutmain in the ordered run below is 2131230855; they are
         * different ids.
         */
        public static final int main = 2131230866;
        /**
         * textView_heading and textview_content differ in the case of the v. ExpandableEntryView
         * looks both up through R.id under these same spellings; a name with the other casing
         * would not resolve and would fail to compile.
         */
        public static final int textView_heading = 2131230956;
        public static final int textview_content = 2131230958;
        public static final int textSpacerNoTitle = 2131230939;

        /**
         * btn_yes and button_yes are two fields with different values, so both can appear as
         * separate cases in one switch.
         */
        public static final int contentLayout = 2131230813;
        public static final int textSpacerNoButtons = 2131230938;
        public static final int btn_yes = 2131230778;
        public static final int button_yes = 2131230804;
        public static final int button_no = 2131230795;

        /**
         * META through ALT are ordinary int fields despite the upper-case names; ALT, at
         * 2131230720, holds the smallest value in AppViewIds.
         */
        public static final int META = 2131230724;
        public static final int CTRL = 2131230721;
        public static final int SYM = 2131230729;
        public static final int SHIFT = 2131230728;
        public static final int FUNCTION = 2131230723;
        public static final int ALT = 2131230720;
        public static final int button_char = 2131230789;
        public static final int btn_cancel = 2131230770;

        /**
         * btn_help (2131230774), button_Hint (2131230787) and, in the run below, btn_hint
         * (2131230775) are three ids; button_Hint and btn_hint differ only by prefix and case, and
         * a mix-up between them still compiles because both are int fields.
         */
        public static final int btn_help = 2131230774;
        public static final int textViewHint = 2131230942;
        public static final int button_Hint = 2131230787;

        public static final int btn_show_solution = 2131230777;

        /**
         * progressBar (2131230889), progressBarParty (2131230890) and progress_circular
         * (2131230891) are consecutive but distinct ids.
         */
        public static final int progressBarParty = 2131230890;
        public static final int textViewProgressBarPartySubtitle = 2131230950;
        public static final int button_playSoundParty = 2131230798;

        public static final int button_playSound = 2131230797;
        public static final int partyConfigTitle = 2131230880;
        public static final int btn_partyConfigStartParty = 2131230776;

        public static final int backgroundPlayerEntry = 2131230762;
        public static final int partyPlayerView = 2131230881;
        public static final int textViewPlayerName = 2131230947;
        public static final int textViewPlayerPoints = 2131230948;
        public static final int emojiTextViewPlayerEntry = 2131230827;
        public static final int startButton = 2131230928;
        public static final int emojiPlayerCrown = 2131230826;

        public static final int playerEntryLocked = 2131230885;
        public static final int playerEntrySlotDescription = 2131230886;
        public static final int playerEntrySlotPrice = 2131230887;

        public static final int editText_newpartyplayer_emoji = 2131230823;
        public static final int editText_newpartyplayer_name = 2131230824;
        public static final int btn_create_party_player_ok = 2131230772;
        public static final int btn_create_party_player_cancel = 2131230771;

        public static final int partyConfigPlayerEntries = 2131230879;

        public static final int btn_add_player = 2131230769;
        public static final int btn_delete_player = 2131230773;

        public static final int textViewPartyModerator = 2131230944;
        public static final int textViewPartyPlayerSlots = 2131230945;

        public static final int textViewPlayerEmoji = 2131230946;
        public static final int textViewPlayerScore = 2131230949;

        public static final int textViewFirstPlaceEmoji = 2131230940;
        public static final int textViewFirstPlaceName = 2131230941;

        /**
         * From PlayerChosenDialogText to youtube_layout the fields are listed in rising value
         * order, from 2131230727 up to 2131230975, so a value in this run can be found by scanning
         * in order; the earlier groups do not follow that order.
         */
        public static final int PlayerChosenDialogText = 2131230727;
        public static final int TextViewStarCount = 2131230732;
        public static final int action0 = 2131230735;
        public static final int action_bar = 2131230736;
        public static final int action_bar_activity_content = 2131230737;
        public static final int action_bar_container = 2131230738;
        public static final int action_bar_root = 2131230739;
        public static final int action_bar_spinner = 2131230740;
        public static final int action_bar_subtitle = 2131230741;
        public static final int action_bar_title = 2131230742;
        public static final int action_container = 2131230743;
        public static final int action_context_bar = 2131230744;
        public static final int action_divider = 2131230745;
        public static final int action_image = 2131230746;
        public static final int action_menu_divider = 2131230747;
        public static final int action_menu_presenter = 2131230748;
        public static final int action_mode_bar = 2131230749;
        public static final int action_mode_bar_stub = 2131230750;
        public static final int action_mode_close_button = 2131230751;
        public static final int action_text = 2131230752;
        public static final int actions = 2131230753;
        public static final int activity_chooser_view_content = 2131230754;
        public static final int adRectangleAdView = 2131230755;
        public static final int add = 2131230756;
        public static final int alertTitle = 2131230757;
        public static final int always = 2131230758;
        public static final int async = 2131230759;
        public static final int back = 2131230760;
        public static final int background = 2131230761;
        public static final int beginning = 2131230764;
        public static final int blocking = 2131230765;
        public static final int bottom = 2131230766;
        public static final int bottomContainer = 2131230767;
        public static final int bottom_separator = 2131230768;
        public static final int btn_hint = 2131230775;
        public static final int buttonPanel = 2131230785;
        public static final int button_expand = 2131230790;
        public static final int buttonsLayout = 2131230805;
        public static final int calligraphy_tag_id = 2131230806;
        public static final int cancel_action = 2131230807;
        public static final int checkbox = 2131230808;
        public static final int chronometer = 2131230809;
        public static final int collapseActionView = 2131230811;
        public static final int container = 2131230812;
        public static final int contentPanel = 2131230814;
        public static final int custom = 2131230815;
        public static final int customPanel = 2131230816;
        public static final int decor_content_parent = 2131230817;
        public static final int default_activity_button = 2131230818;
        public static final int description = 2131230819;
        public static final int disableHome = 2131230821;
        public static final int done = 2131230822;
        public static final int edit_query = 2131230825;
        public static final int emoji_image = 2131230828;
        public static final int emojis_pager = 2131230829;
        public static final int emojis_tab = 2131230830;
        public static final int end = 2131230831;
        public static final int end_padder = 2131230832;
        public static final int expand_activities_button = 2131230833;
        public static final int expanded_menu = 2131230834;
        public static final int forever = 2131230835;
        public static final int fragment_container = 2131230837;
        public static final int home = 2131230838;
        public static final int homeAsUp = 2131230839;
        public static final int icon = 2131230840;
        public static final int icon_group = 2131230841;
        public static final int ifRoom = 2131230842;
        public static final int image = 2131230843;
        public static final int indicator_container = 2131230846;
        public static final int info = 2131230847;
        public static final int italic = 2131230848;
        public static final int layoutField = 2131230850;
        public static final int layoutKeyboard = 2131230851;
        /**
         * layoutNotSolved (2131230852) and layoutSolved (2131230854) are two apart because
         * layoutPartySeriesPlayerSigns, declared in the earlier groups, holds 2131230853.
         */
        public static final int layoutNotSolved = 2131230852;
        public static final int layoutSolved = 2131230854;
        public static final int layoutmain = 2131230855;
        public static final int line1 = 2131230858;
        public static final int line3 = 2131230859;
        public static final int listMode = 2131230862;
        public static final int list_item = 2131230865;
        public static final int media_actions = 2131230867;
        public static final int message = 2131230868;
        public static final int middle = 2131230869;
        public static final int multiply = 2131230870;
        public static final int never = 2131230871;
        public static final int next = 2131230872;
        public static final int none = 2131230873;
        public static final int normal = 2131230874;
        public static final int notification_background = 2131230875;
        public static final int notification_main_column = 2131230876;
        public static final int notification_main_column_container = 2131230877;
        public static final int parentPanel = 2131230878;
        public static final int partySeriesFragmentTitle = 2131230882;
        public static final int pointsHeaderImage = 2131230888;
        public static final int progress_circular = 2131230891;
        public static final int progress_horizontal = 2131230892;
        public static final int radio = 2131230893;
        public static final int right_icon = 2131230894;
        public static final int right_side = 2131230895;
        public static final int screen = 2131230896;
        public static final int scrollIndicatorDown = 2131230897;
        public static final int scrollIndicatorUp = 2131230898;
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
        public static final int select_dialog_listview = 2131230910;
        public static final int seriesFragmentBottomContainer = 2131230911;
        public static final int shortcut = 2131230916;
        public static final int showCustom = 2131230917;
        public static final int showHome = 2131230918;
        public static final int showTitle = 2131230919;
        public static final int skip = 2131230920;
        public static final int spacer = 2131230922;
        public static final int split_action_bar = 2131230923;
        public static final int src_atop = 2131230924;
        public static final int src_in = 2131230925;
        public static final int src_over = 2131230926;
        public static final int statusBarLayout = 2131230929;
        public static final int status_bar_latest_event_content = 2131230930;
        public static final int submenuarrow = 2131230932;
        public static final int submit_area = 2131230933;
        public static final int tabMode = 2131230934;
        public static final int tag_transition_group = 2131230935;
        public static final int text = 2131230936;
        public static final int text2 = 2131230937;
        public static final int textViewTitle = 2131230954;
        public static final int time = 2131230960;
        public static final int title = 2131230961;
        public static final int titleDividerNoCustom = 2131230962;
        public static final int title_template = 2131230963;
        public static final int top = 2131230964;
        public static final int topPanel = 2131230965;
        public static final int ttlm_container_id = 2131230966;
        public static final int uniform = 2131230967;
        public static final int up = 2131230969;
        public static final int useLogo = 2131230970;
        public static final int view_pager = 2131230972;
        public static final int withText = 2131230973;
        /**
         * wrap_content, 2131230974, is also declared in LibraryViewIds; a change here does not
         * reach that field, which keeps its own literal.
         */
        public static final int wrap_content = 2131230974;
        public static final int youtube_layout = 2131230975;

    }
}
