/*
 * Maps Android layout resource ids and root-view tags to data-binding classes, and maps
 * binding-variable ids to their names. A call to getDataBinder passes an R.layout id.
 * INTERNAL_LAYOUT_ID_LOOKUP turns that id into a dense internal id from 1 to 143, and the internal
 * id picks one of three builder methods in blocks of 50. That builder checks the root view's tag
 * and then constructs the matching BindingImpl class. getLayoutId goes the other way, from a tag
 * string to an R.layout id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. The internal-id constants, the static table, the tag strings and the switch cases
 * must stay in step, because a missing entry quietly becomes 0 or null.
 */
package com.pelmebex.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.databinding.ActivityAssessmentBindingImpl;
import com.pelmebex.android.databinding.ActivityAutoplayBindingImpl;
import com.pelmebex.android.databinding.ActivityContactSupportBindingImpl;
import com.pelmebex.android.databinding.ActivityDialectListBindingImpl;
import com.pelmebex.android.databinding.ActivityEslCoursesBindingImpl;
import com.pelmebex.android.databinding.ActivityFamilyProfileBindingImpl;
import com.pelmebex.android.databinding.ActivityFindOrgAccessMangoBindingImpl;
import com.pelmebex.android.databinding.ActivityFindOrgInfoBindingImpl;
import com.pelmebex.android.databinding.ActivityFindOrgLibraryDetailsBindingImpl;
import com.pelmebex.android.databinding.ActivityFindOrgMissingLanguageBindingImpl;
import com.pelmebex.android.databinding.ActivityFindOrgSearchBindingImpl;
import com.pelmebex.android.databinding.ActivityFindOrgWebViewBindingImpl;
import com.pelmebex.android.databinding.ActivityLanguageContentNavBindingImpl;
import com.pelmebex.android.databinding.ActivityLauncherBindingImpl;
import com.pelmebex.android.databinding.ActivityLinkedAccountsBindingImpl;
import com.pelmebex.android.databinding.ActivityLoginBindingImpl;
import com.pelmebex.android.databinding.ActivityLtrBindingImpl;
import com.pelmebex.android.databinding.ActivityRecentLanguagesBindingImpl;
import com.pelmebex.android.databinding.ActivityResetPasswordBindingImpl;
import com.pelmebex.android.databinding.ActivityRlBindingImpl;
import com.pelmebex.android.databinding.ActivitySelectSubscriptionBindingImpl;
import com.pelmebex.android.databinding.ActivitySignupBindingImpl;
import com.pelmebex.android.databinding.ActivitySignupSuccessOrFailBindingImpl;
import com.pelmebex.android.databinding.ActivityStudyReminderBindingImpl;
import com.pelmebex.android.databinding.ActivitySubscriptionDetailsBindingImpl;
import com.pelmebex.android.databinding.ActivityTermsAndConditionsBindingImpl;
import com.pelmebex.android.databinding.ActivityTestSlidesBindingImpl;
import com.pelmebex.android.databinding.ActivityTutorialBindingImpl;
import com.pelmebex.android.databinding.ActivityUpdateBindingImpl;
import com.pelmebex.android.databinding.ActivityUserActivityBindingImpl;
import com.pelmebex.android.databinding.CourseSettingsDialogBindingImpl;
import com.pelmebex.android.databinding.FragmentActivityBindingImpl;
import com.pelmebex.android.databinding.FragmentAssessmentEndBindingImpl;
import com.pelmebex.android.databinding.FragmentConversationIntroBindingImpl;
import com.pelmebex.android.databinding.FragmentConversationQuestionBindingImpl;
import com.pelmebex.android.databinding.FragmentDateRangeSheetBindingImpl;
import com.pelmebex.android.databinding.FragmentEndBindingImpl;
import com.pelmebex.android.databinding.FragmentFamilyProfileBindingImpl;
import com.pelmebex.android.databinding.FragmentForgotPasswordBindingImpl;
import com.pelmebex.android.databinding.FragmentLanguageFilterBindingImpl;
import com.pelmebex.android.databinding.FragmentLanguageSwitcherSheetBindingImpl;
import com.pelmebex.android.databinding.FragmentLearnTabBindingImpl;
import com.pelmebex.android.databinding.FragmentListeningBindingImpl;
import com.pelmebex.android.databinding.FragmentLtUnitBindingImpl;
import com.pelmebex.android.databinding.FragmentMemorizeBindingImpl;
import com.pelmebex.android.databinding.FragmentNotificationsBindingImpl;
import com.pelmebex.android.databinding.FragmentPlacementSummaryBindingImpl;
import com.pelmebex.android.databinding.FragmentProfileFormBindingImpl;
import com.pelmebex.android.databinding.FragmentReadingBindingImpl;
import com.pelmebex.android.databinding.FragmentRecentLanguageBindingImpl;
import com.pelmebex.android.databinding.FragmentRecorderBindingImpl;
import com.pelmebex.android.databinding.FragmentReviewCardsBindingImpl;
import com.pelmebex.android.databinding.FragmentReviewProgressBindingImpl;
import com.pelmebex.android.databinding.FragmentReviewSlideBindingImpl;
import com.pelmebex.android.databinding.FragmentReviewStartBindingImpl;
import com.pelmebex.android.databinding.FragmentReviewTabBindingImpl;
import com.pelmebex.android.databinding.FragmentRevprogExplanationBindingImpl;
import com.pelmebex.android.databinding.FragmentRlContentQuestionBindingImpl;
import com.pelmebex.android.databinding.FragmentRlNewVocabBindingImpl;
import com.pelmebex.android.databinding.FragmentRlPopupBindingImpl;
import com.pelmebex.android.databinding.FragmentRlQuestionTypeInfoBindingImpl;
import com.pelmebex.android.databinding.FragmentRlQuestionsBindingImpl;
import com.pelmebex.android.databinding.FragmentRlSeeAnswersBindingImpl;
import com.pelmebex.android.databinding.FragmentSentenceBuilderBindingImpl;
import com.pelmebex.android.databinding.FragmentSettingsSheetBindingImpl;
import com.pelmebex.android.databinding.FragmentSlideConversationBindingImpl;
import com.pelmebex.android.databinding.FragmentSlideConversationBindingLandImpl;
import com.pelmebex.android.databinding.FragmentSlideCoverBindingImpl;
import com.pelmebex.android.databinding.FragmentSlideLessonComplete2BindingImpl;
import com.pelmebex.android.databinding.FragmentSlideListeningBindingImpl;
import com.pelmebex.android.databinding.FragmentSlideNote2BindingImpl;
import com.pelmebex.android.databinding.FragmentSlideReadingBindingImpl;
import com.pelmebex.android.databinding.FragmentSlideTestPresentationBindingImpl;
import com.pelmebex.android.databinding.FragmentStartBindingImpl;
import com.pelmebex.android.databinding.FragmentStartSlideCombinedGoalsBindingImpl;
import com.pelmebex.android.databinding.FragmentStartSlideCombinedGoalsBindingSw600dpImpl;
import com.pelmebex.android.databinding.FragmentStartSlideGoalsBindingImpl;
import com.pelmebex.android.databinding.FragmentStartSlideOptionsBindingImpl;
import com.pelmebex.android.databinding.FragmentTutorialBindingImpl;
import com.pelmebex.android.databinding.FragmentWebviewBindingImpl;
import com.pelmebex.android.databinding.ItemActivityBindingImpl;
import com.pelmebex.android.databinding.ItemActivityContainerBindingImpl;
import com.pelmebex.android.databinding.ItemAssessmentConvoAnswerBindingImpl;
import com.pelmebex.android.databinding.ItemAssessmentConvoQuestionBindingImpl;
import com.pelmebex.android.databinding.ItemAssessmentDetailBindingImpl;
import com.pelmebex.android.databinding.ItemCardReviewBindingImpl;
import com.pelmebex.android.databinding.ItemCardSlideBackingBindingImpl;
import com.pelmebex.android.databinding.ItemCardSlideBindingImpl;
import com.pelmebex.android.databinding.ItemCardSlideInvisBindingImpl;
import com.pelmebex.android.databinding.ItemContactSupportBindingImpl;
import com.pelmebex.android.databinding.ItemDialectBindingImpl;
import com.pelmebex.android.databinding.ItemDialectHeaderBindingImpl;
import com.pelmebex.android.databinding.ItemDialectHeaderMainBindingImpl;
import com.pelmebex.android.databinding.ItemDrawerOptionBindingImpl;
import com.pelmebex.android.databinding.ItemEmptyActivityContainerBindingImpl;
import com.pelmebex.android.databinding.ItemEslCourseBindingImpl;
import com.pelmebex.android.databinding.ItemFamProfileAddBindingImpl;
import com.pelmebex.android.databinding.ItemFamProfileChildBindingImpl;
import com.pelmebex.android.databinding.ItemFamProfileLockedBindingImpl;
import com.pelmebex.android.databinding.ItemFamProfileNoneBindingImpl;
import com.pelmebex.android.databinding.ItemGoalsAndTitleBindingImpl;
import com.pelmebex.android.databinding.ItemGoalsBodyBindingImpl;
import com.pelmebex.android.databinding.ItemLanguageBindingImpl;
import com.pelmebex.android.databinding.ItemLessonNewBindingImpl;
import com.pelmebex.android.databinding.ItemLinkedAccountBindingImpl;
import com.pelmebex.android.databinding.ItemListeningBindingImpl;
import com.pelmebex.android.databinding.ItemLtAssessmentBindingImpl;
import com.pelmebex.android.databinding.ItemLtChapterBindingImpl;
import com.pelmebex.android.databinding.ItemLtChapterHeaderBindingImpl;
import com.pelmebex.android.databinding.ItemLtChapterQuizBindingImpl;
import com.pelmebex.android.databinding.ItemLtDialectHeaderBindingImpl;
import com.pelmebex.android.databinding.ItemLtLessonHeaderBindingImpl;
import com.pelmebex.android.databinding.ItemLtLessonListBindingImpl;
import com.pelmebex.android.databinding.ItemLtRecapBindingImpl;
import com.pelmebex.android.databinding.ItemLtUnitHeaderBindingImpl;
import com.pelmebex.android.databinding.ItemLtUnitTestBindingImpl;
import com.pelmebex.android.databinding.ItemLtrProgressBindingImpl;
import com.pelmebex.android.databinding.ItemMemorizationCardReviewBindingImpl;
import com.pelmebex.android.databinding.ItemMetaDataCardReviewBindingImpl;
import com.pelmebex.android.databinding.ItemMetaDataReviewBindingImpl;
import com.pelmebex.android.databinding.ItemNotificationBindingImpl;
import com.pelmebex.android.databinding.ItemOrganizationBindingImpl;
import com.pelmebex.android.databinding.ItemPlayBothBindingImpl;
import com.pelmebex.android.databinding.ItemRlAnswersBindingImpl;
import com.pelmebex.android.databinding.ItemRlCompleteBindingImpl;
import com.pelmebex.android.databinding.ItemRlFooterBindingImpl;
import com.pelmebex.android.databinding.ItemRlHeaderBindingImpl;
import com.pelmebex.android.databinding.ItemRlNewVocabBindingImpl;
import com.pelmebex.android.databinding.ItemRlQuestionsBindingImpl;
import com.pelmebex.android.databinding.ItemRlSeeAnswersAnswerViewBindingImpl;
import com.pelmebex.android.databinding.ItemRlSeeAnswersQuestionBindingImpl;
import com.pelmebex.android.databinding.ItemRlStartBindingImpl;
import com.pelmebex.android.databinding.ItemSeeAnswersResultsBindingImpl;
import com.pelmebex.android.databinding.ItemSlideContentButtonsBindingImpl;
import com.pelmebex.android.databinding.ItemSlideContentTextBindingImpl;
import com.pelmebex.android.databinding.ItemSubscriptionFindOrgBindingImpl;
import com.pelmebex.android.databinding.ItemSubscriptionGenericBindingImpl;
import com.pelmebex.android.databinding.ItemSubscriptionGoogleBindingImpl;
import com.pelmebex.android.databinding.ItemSubscriptionSupportBindingImpl;
import com.pelmebex.android.databinding.ItemUnitBindingImpl;
import com.pelmebex.android.databinding.ItemWaveformProvidedBindingImpl;
import com.pelmebex.android.databinding.LayoutRlPhoneticPopupBindingImpl;
import com.pelmebex.android.databinding.LayoutVoiceCompareBindingImpl;
import com.pelmebex.android.databinding.MangoExerciseNavBindingImpl;
import com.pelmebex.android.databinding.MangoNavViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields. Everything it reads lives in static tables filled by static
 * initializers, so any number of instances see the same data. The two nested lookup classes are
 * private, so only the methods in this class can reach their tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder reads any value not above 0 as an unknown layout. Ids 1 to 50 go to
   * buildFirstGroupBinding, since (id - 1) / 50 is 0 for all of them.
   */
  private static final int LAYOUT_ACTIVITYASSESSMENT = 1;

  /**
   * Id 2 also falls in group 0: (2 - 1) / 50 = 0. A case label is bound to the constant's name, so
   * renumbering a constant moves its case only if the case is also moved into the builder for the
   * new group.
   */
  private static final int LAYOUT_ACTIVITYAUTOPLAY = 2;

  private static final int LAYOUT_ACTIVITYCONTACTSUPPORT = 3;

  private static final int LAYOUT_ACTIVITYDIALECTLIST = 4;

  private static final int LAYOUT_ACTIVITYESLCOURSES = 5;

  private static final int LAYOUT_ACTIVITYFAMILYPROFILE = 6;

  private static final int LAYOUT_ACTIVITYFINDORGACCESSMANGO = 7;

  private static final int LAYOUT_ACTIVITYFINDORGINFO = 8;

  private static final int LAYOUT_ACTIVITYFINDORGLIBRARYDETAILS = 9;

  private static final int LAYOUT_ACTIVITYFINDORGMISSINGLANGUAGE = 10;

  private static final int LAYOUT_ACTIVITYFINDORGSEARCH = 11;

  private static final int LAYOUT_ACTIVITYFINDORGWEBVIEW = 12;

  private static final int LAYOUT_ACTIVITYLANGUAGECONTENTNAV = 13;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 14;

  private static final int LAYOUT_ACTIVITYLINKEDACCOUNTS = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYLTR = 17;

  private static final int LAYOUT_ACTIVITYRECENTLANGUAGES = 18;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 19;

  /**
   * Id 20. The constant names are the layout file names in upper case with the underscores
   * removed, so activity_rl becomes ACTIVITYRL.
   */
  private static final int LAYOUT_ACTIVITYRL = 20;

  private static final int LAYOUT_ACTIVITYSELECTSUBSCRIPTION = 21;

  private static final int LAYOUT_ACTIVITYSIGNUP = 22;

  private static final int LAYOUT_ACTIVITYSIGNUPSUCCESSORFAIL = 23;

  private static final int LAYOUT_ACTIVITYSTUDYREMINDER = 24;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONDETAILS = 25;

  private static final int LAYOUT_ACTIVITYTERMSANDCONDITIONS = 26;

  private static final int LAYOUT_ACTIVITYTESTSLIDES = 27;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 28;

  private static final int LAYOUT_ACTIVITYUPDATE = 29;

  private static final int LAYOUT_ACTIVITYUSERACTIVITY = 30;

  /**
   * Id 31 sits between the activity and fragment runs. Ids follow the layout file names in
   * alphabetical order, and course_settings_dialog sorts after every activity_ name and before
   * every fragment_ name.
   */
  private static final int LAYOUT_COURSESETTINGSDIALOG = 31;

  /**
   * Id 32 opens the fragment_ run, because fragment_activity sorts first among the fragment_ file
   * names.
   */
  private static final int LAYOUT_FRAGMENTACTIVITY = 32;

  private static final int LAYOUT_FRAGMENTASSESSMENTEND = 33;

  private static final int LAYOUT_FRAGMENTCONVERSATIONINTRO = 34;

  private static final int LAYOUT_FRAGMENTCONVERSATIONQUESTION = 35;

  private static final int LAYOUT_FRAGMENTDATERANGESHEET = 36;

  private static final int LAYOUT_FRAGMENTEND = 37;

  private static final int LAYOUT_FRAGMENTFAMILYPROFILE = 38;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 39;

  private static final int LAYOUT_FRAGMENTLANGUAGEFILTER = 40;

  private static final int LAYOUT_FRAGMENTLANGUAGESWITCHERSHEET = 41;

  private static final int LAYOUT_FRAGMENTLEARNTAB = 42;

  private static final int LAYOUT_FRAGMENTLISTENING = 43;

  private static final int LAYOUT_FRAGMENTLTUNIT = 44;

  private static final int LAYOUT_FRAGMENTMEMORIZE = 45;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 46;

  private static final int LAYOUT_FRAGMENTPLACEMENTSUMMARY = 47;

  private static final int LAYOUT_FRAGMENTPROFILEFORM = 48;

  private static final int LAYOUT_FRAGMENTREADING = 49;

  /**
   * Id 50 is the last id of the first group: (50 - 1) / 50 = 0. A layout inserted alphabetically
   * before this point would shift every later id by one, and the case for id 50 would then have to
   * move into buildSecondGroupBinding.
   */
  private static final int LAYOUT_FRAGMENTRECENTLANGUAGE = 50;

  /**
   * Id 51 is the first id handled by buildSecondGroupBinding: (51 - 1) / 50 = 1. Ids 51 through
   * 100 all share groupOffset 1.
   */
  private static final int LAYOUT_FRAGMENTRECORDER = 51;

  private static final int LAYOUT_FRAGMENTREVIEWCARDS = 52;

  private static final int LAYOUT_FRAGMENTREVIEWPROGRESS = 53;

  private static final int LAYOUT_FRAGMENTREVIEWSLIDE = 54;

  private static final int LAYOUT_FRAGMENTREVIEWSTART = 55;

  private static final int LAYOUT_FRAGMENTREVIEWTAB = 56;

  private static final int LAYOUT_FRAGMENTREVPROGEXPLANATION = 57;

  private static final int LAYOUT_FRAGMENTRLCONTENTQUESTION = 58;

  private static final int LAYOUT_FRAGMENTRLNEWVOCAB = 59;

  private static final int LAYOUT_FRAGMENTRLPOPUP = 60;

  private static final int LAYOUT_FRAGMENTRLQUESTIONTYPEINFO = 61;

  private static final int LAYOUT_FRAGMENTRLQUESTIONS = 62;

  private static final int LAYOUT_FRAGMENTRLSEEANSWERS = 63;

  private static final int LAYOUT_FRAGMENTSENTENCEBUILDER = 64;

  private static final int LAYOUT_FRAGMENTSETTINGSSHEET = 65;

  /**
   * Id 66 stands for two layout files of one name, one in the layout-land folder and one in the
   * default folder. The two files share this single internal id, and the builder tells them apart
   * only by the tag on the root view.
   */
  private static final int LAYOUT_FRAGMENTSLIDECONVERSATION = 66;

  private static final int LAYOUT_FRAGMENTSLIDECOVER = 67;

  private static final int LAYOUT_FRAGMENTSLIDELESSONCOMPLETE2 = 68;

  private static final int LAYOUT_FRAGMENTSLIDELISTENING = 69;

  private static final int LAYOUT_FRAGMENTSLIDENOTE2 = 70;

  private static final int LAYOUT_FRAGMENTSLIDEREADING = 71;

  private static final int LAYOUT_FRAGMENTSLIDETESTPRESENTATION = 72;

  private static final int LAYOUT_FRAGMENTSTART = 73;

  /**
   * Id 74 is the other id with two files: the default layout and an sw600dp layout, the folder
   * that applies to screens whose smallest width is at least 600dp. Both files share this one id.
   */
  private static final int LAYOUT_FRAGMENTSTARTSLIDECOMBINEDGOALS = 74;

  private static final int LAYOUT_FRAGMENTSTARTSLIDEGOALS = 75;

  private static final int LAYOUT_FRAGMENTSTARTSLIDEOPTIONS = 76;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 77;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 78;

  private static final int LAYOUT_ITEMACTIVITY = 79;

  private static final int LAYOUT_ITEMACTIVITYCONTAINER = 80;

  private static final int LAYOUT_ITEMASSESSMENTCONVOANSWER = 81;

  private static final int LAYOUT_ITEMASSESSMENTCONVOQUESTION = 82;

  private static final int LAYOUT_ITEMASSESSMENTDETAIL = 83;

  private static final int LAYOUT_ITEMCARDREVIEW = 84;

  private static final int LAYOUT_ITEMCARDSLIDE = 85;

  private static final int LAYOUT_ITEMCARDSLIDEBACKING = 86;

  private static final int LAYOUT_ITEMCARDSLIDEINVIS = 87;

  private static final int LAYOUT_ITEMCONTACTSUPPORT = 88;

  private static final int LAYOUT_ITEMDIALECT = 89;

  private static final int LAYOUT_ITEMDIALECTHEADER = 90;

  private static final int LAYOUT_ITEMDIALECTHEADERMAIN = 91;

  private static final int LAYOUT_ITEMDRAWEROPTION = 92;

  private static final int LAYOUT_ITEMEMPTYACTIVITYCONTAINER = 93;

  private static final int LAYOUT_ITEMESLCOURSE = 94;

  private static final int LAYOUT_ITEMFAMPROFILEADD = 95;

  private static final int LAYOUT_ITEMFAMPROFILECHILD = 96;

  private static final int LAYOUT_ITEMFAMPROFILELOCKED = 97;

  private static final int LAYOUT_ITEMFAMPROFILENONE = 98;

  private static final int LAYOUT_ITEMGOALSANDTITLE = 99;

  /**
   * Id 100 is the last id of the second group: (100 - 1) / 50 = 1, because integer division drops
   * the remainder 49.
   */
  private static final int LAYOUT_ITEMGOALSBODY = 100;

  /**
   * Id 101 is the first id of the third group: (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMLANGUAGE = 101;

  private static final int LAYOUT_ITEMLESSONNEW = 102;

  private static final int LAYOUT_ITEMLINKEDACCOUNT = 103;

  private static final int LAYOUT_ITEMLISTENING = 104;

  private static final int LAYOUT_ITEMLTASSESSMENT = 105;

  private static final int LAYOUT_ITEMLTCHAPTER = 106;

  private static final int LAYOUT_ITEMLTCHAPTERHEADER = 107;

  private static final int LAYOUT_ITEMLTCHAPTERQUIZ = 108;

  private static final int LAYOUT_ITEMLTDIALECTHEADER = 109;

  private static final int LAYOUT_ITEMLTLESSONHEADER = 110;

  private static final int LAYOUT_ITEMLTLESSONLIST = 111;

  private static final int LAYOUT_ITEMLTRECAP = 112;

  private static final int LAYOUT_ITEMLTUNITHEADER = 113;

  private static final int LAYOUT_ITEMLTUNITTEST = 114;

  /**
   * Id 115 comes after item_lt_unit_test at 114 because the file names are compared, and '_' sorts
   * before 'r'. The constant names would order the other way, since ITEMLTRPROGRESS sorts before
   * ITEMLTUNITTEST.
   */
  private static final int LAYOUT_ITEMLTRPROGRESS = 115;

  private static final int LAYOUT_ITEMMEMORIZATIONCARDREVIEW = 116;

  private static final int LAYOUT_ITEMMETADATACARDREVIEW = 117;

  private static final int LAYOUT_ITEMMETADATAREVIEW = 118;

  private static final int LAYOUT_ITEMNOTIFICATION = 119;

  private static final int LAYOUT_ITEMORGANIZATION = 120;

  private static final int LAYOUT_ITEMPLAYBOTH = 121;

  private static final int LAYOUT_ITEMRLANSWERS = 122;

  private static final int LAYOUT_ITEMRLCOMPLETE = 123;

  private static final int LAYOUT_ITEMRLFOOTER = 124;

  private static final int LAYOUT_ITEMRLHEADER = 125;

  private static final int LAYOUT_ITEMRLNEWVOCAB = 126;

  private static final int LAYOUT_ITEMRLQUESTIONS = 127;

  private static final int LAYOUT_ITEMRLSEEANSWERSANSWERVIEW = 128;

  private static final int LAYOUT_ITEMRLSEEANSWERSQUESTION = 129;

  private static final int LAYOUT_ITEMRLSTART = 130;

  private static final int LAYOUT_ITEMSEEANSWERSRESULTS = 131;

  private static final int LAYOUT_ITEMSLIDECONTENTBUTTONS = 132;

  private static final int LAYOUT_ITEMSLIDECONTENTTEXT = 133;

  private static final int LAYOUT_ITEMSUBSCRIPTIONFINDORG = 134;

  private static final int LAYOUT_ITEMSUBSCRIPTIONGENERIC = 135;

  private static final int LAYOUT_ITEMSUBSCRIPTIONGOOGLE = 136;

  private static final int LAYOUT_ITEMSUBSCRIPTIONSUPPORT = 137;

  private static final int LAYOUT_ITEMUNIT = 138;

  private static final int LAYOUT_ITEMWAVEFORMPROVIDED = 139;

  /**
   * Id 140 opens the layout_ file names. The resource folder is also called layout, so this
   * layout's tag reads 'layout/layout_rl_phonetic_popup_0'.
   */
  private static final int LAYOUT_LAYOUTRLPHONETICPOPUP = 140;

  private static final int LAYOUT_LAYOUTVOICECOMPARE = 141;

  private static final int LAYOUT_MANGOEXERCISENAV = 142;

  /**
   * Id 143 is the highest internal id: (143 - 1) / 50 = 2. Ids up to 150 would still fall in the
   * third group. Id 151 would give groupOffset 3, which no case in getDataBinder handles, so that
   * layout would get null instead of a binding.
   */
  private static final int LAYOUT_MANGONAVVIEW = 143;

  /**
   * Keys are R.layout ids, and values are internal ids from 1 to 143. SparseIntArray keeps its
   * keys sorted and finds them by binary search, so a lookup among 143 keys takes at most 8 probes
   * (log2 of 143 is about 7.2). The capacity of 143 equals the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(143);

  static {
    // The static block runs once, when the class initializes, so the table is full before any
    // getDataBinder call can read it. Each R.layout id is put once. A second put with the same key
    // would replace the earlier internal id instead of adding a second entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assessment, LAYOUT_ACTIVITYASSESSMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_autoplay, LAYOUT_ACTIVITYAUTOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_support, LAYOUT_ACTIVITYCONTACTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialect_list, LAYOUT_ACTIVITYDIALECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_esl_courses, LAYOUT_ACTIVITYESLCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_profile, LAYOUT_ACTIVITYFAMILYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_org_access_mango, LAYOUT_ACTIVITYFINDORGACCESSMANGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_org_info, LAYOUT_ACTIVITYFINDORGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_org_library_details, LAYOUT_ACTIVITYFINDORGLIBRARYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_org_missing_language, LAYOUT_ACTIVITYFINDORGMISSINGLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_org_search, LAYOUT_ACTIVITYFINDORGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_org_web_view, LAYOUT_ACTIVITYFINDORGWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_content_nav, LAYOUT_ACTIVITYLANGUAGECONTENTNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_linked_accounts, LAYOUT_ACTIVITYLINKEDACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ltr, LAYOUT_ACTIVITYLTR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recent_languages, LAYOUT_ACTIVITYRECENTLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rl, LAYOUT_ACTIVITYRL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_subscription, LAYOUT_ACTIVITYSELECTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup_success_or_fail, LAYOUT_ACTIVITYSIGNUPSUCCESSORFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_reminder, LAYOUT_ACTIVITYSTUDYREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_details, LAYOUT_ACTIVITYSUBSCRIPTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_and_conditions, LAYOUT_ACTIVITYTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_slides, LAYOUT_ACTIVITYTESTSLIDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update, LAYOUT_ACTIVITYUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_activity, LAYOUT_ACTIVITYUSERACTIVITY);
    // course_settings_dialog gets internal id 31, the value at which its case in
    // buildFirstGroupBinding is labelled. Changing either the table value or the case label alone
    // breaks this layout's lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_settings_dialog, LAYOUT_COURSESETTINGSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity, LAYOUT_FRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assessment_end, LAYOUT_FRAGMENTASSESSMENTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation_intro, LAYOUT_FRAGMENTCONVERSATIONINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation_question, LAYOUT_FRAGMENTCONVERSATIONQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_date_range_sheet, LAYOUT_FRAGMENTDATERANGESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_end, LAYOUT_FRAGMENTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_profile, LAYOUT_FRAGMENTFAMILYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_filter, LAYOUT_FRAGMENTLANGUAGEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language_switcher_sheet, LAYOUT_FRAGMENTLANGUAGESWITCHERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn_tab, LAYOUT_FRAGMENTLEARNTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_listening, LAYOUT_FRAGMENTLISTENING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lt_unit, LAYOUT_FRAGMENTLTUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_memorize, LAYOUT_FRAGMENTMEMORIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_placement_summary, LAYOUT_FRAGMENTPLACEMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_form, LAYOUT_FRAGMENTPROFILEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reading, LAYOUT_FRAGMENTREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_language, LAYOUT_FRAGMENTRECENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recorder, LAYOUT_FRAGMENTRECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_cards, LAYOUT_FRAGMENTREVIEWCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_progress, LAYOUT_FRAGMENTREVIEWPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_slide, LAYOUT_FRAGMENTREVIEWSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_start, LAYOUT_FRAGMENTREVIEWSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review_tab, LAYOUT_FRAGMENTREVIEWTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_revprog_explanation, LAYOUT_FRAGMENTREVPROGEXPLANATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rl_content_question, LAYOUT_FRAGMENTRLCONTENTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rl_new_vocab, LAYOUT_FRAGMENTRLNEWVOCAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rl_popup, LAYOUT_FRAGMENTRLPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rl_question_type_info, LAYOUT_FRAGMENTRLQUESTIONTYPEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rl_questions, LAYOUT_FRAGMENTRLQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rl_see_answers, LAYOUT_FRAGMENTRLSEEANSWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sentence_builder, LAYOUT_FRAGMENTSENTENCEBUILDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_sheet, LAYOUT_FRAGMENTSETTINGSSHEET);
    // There is only one put for fragment_slide_conversation, although two tags exist for it.
    // InnerLayoutIdLookup maps both tags to this same R.layout id, so a single table entry covers
    // both files.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slide_conversation, LAYOUT_FRAGMENTSLIDECONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slide_cover, LAYOUT_FRAGMENTSLIDECOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slide_lesson_complete2, LAYOUT_FRAGMENTSLIDELESSONCOMPLETE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slide_listening, LAYOUT_FRAGMENTSLIDELISTENING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slide_note2, LAYOUT_FRAGMENTSLIDENOTE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slide_reading, LAYOUT_FRAGMENTSLIDEREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slide_test_presentation, LAYOUT_FRAGMENTSLIDETESTPRESENTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start, LAYOUT_FRAGMENTSTART);
    // As with id 66, the default and sw600dp files of fragment_start_slide_combined_goals share
    // one R.layout id. One put therefore serves both, and the choice of binding class happens
    // later, by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_slide_combined_goals, LAYOUT_FRAGMENTSTARTSLIDECOMBINEDGOALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_slide_goals, LAYOUT_FRAGMENTSTARTSLIDEGOALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start_slide_options, LAYOUT_FRAGMENTSTARTSLIDEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity, LAYOUT_ITEMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_container, LAYOUT_ITEMACTIVITYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assessment_convo_answer, LAYOUT_ITEMASSESSMENTCONVOANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assessment_convo_question, LAYOUT_ITEMASSESSMENTCONVOQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assessment_detail, LAYOUT_ITEMASSESSMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_review, LAYOUT_ITEMCARDREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_slide, LAYOUT_ITEMCARDSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_slide_backing, LAYOUT_ITEMCARDSLIDEBACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_slide_invis, LAYOUT_ITEMCARDSLIDEINVIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_support, LAYOUT_ITEMCONTACTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialect, LAYOUT_ITEMDIALECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialect_header, LAYOUT_ITEMDIALECTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialect_header_main, LAYOUT_ITEMDIALECTHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_option, LAYOUT_ITEMDRAWEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_activity_container, LAYOUT_ITEMEMPTYACTIVITYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_esl_course, LAYOUT_ITEMESLCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fam_profile_add, LAYOUT_ITEMFAMPROFILEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fam_profile_child, LAYOUT_ITEMFAMPROFILECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fam_profile_locked, LAYOUT_ITEMFAMPROFILELOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fam_profile_none, LAYOUT_ITEMFAMPROFILENONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goals_and_title, LAYOUT_ITEMGOALSANDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goals_body, LAYOUT_ITEMGOALSBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lesson_new, LAYOUT_ITEMLESSONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_linked_account, LAYOUT_ITEMLINKEDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_listening, LAYOUT_ITEMLISTENING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lt_assessment, LAYOUT_ITEMLTASSESSMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lt_chapter, LAYOUT_ITEMLTCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lt_chapter_header, LAYOUT_ITEMLTCHAPTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lt_chapter_quiz, LAYOUT_ITEMLTCHAPTERQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lt_dialect_header, LAYOUT_ITEMLTDIALECTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lt_lesson_header, LAYOUT_ITEMLTLESSONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lt_lesson_list, LAYOUT_ITEMLTLESSONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lt_recap, LAYOUT_ITEMLTRECAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lt_unit_header, LAYOUT_ITEMLTUNITHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lt_unit_test, LAYOUT_ITEMLTUNITTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ltr_progress, LAYOUT_ITEMLTRPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_memorization_card_review, LAYOUT_ITEMMEMORIZATIONCARDREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meta_data_card_review, LAYOUT_ITEMMETADATACARDREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meta_data_review, LAYOUT_ITEMMETADATAREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_organization, LAYOUT_ITEMORGANIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_both, LAYOUT_ITEMPLAYBOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rl_answers, LAYOUT_ITEMRLANSWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rl_complete, LAYOUT_ITEMRLCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rl_footer, LAYOUT_ITEMRLFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rl_header, LAYOUT_ITEMRLHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rl_new_vocab, LAYOUT_ITEMRLNEWVOCAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rl_questions, LAYOUT_ITEMRLQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rl_see_answers_answer_view, LAYOUT_ITEMRLSEEANSWERSANSWERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rl_see_answers_question, LAYOUT_ITEMRLSEEANSWERSQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rl_start, LAYOUT_ITEMRLSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_see_answers_results, LAYOUT_ITEMSEEANSWERSRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slide_content_buttons, LAYOUT_ITEMSLIDECONTENTBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slide_content_text, LAYOUT_ITEMSLIDECONTENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_find_org, LAYOUT_ITEMSUBSCRIPTIONFINDORG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_generic, LAYOUT_ITEMSUBSCRIPTIONGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_google, LAYOUT_ITEMSUBSCRIPTIONGOOGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscription_support, LAYOUT_ITEMSUBSCRIPTIONSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unit, LAYOUT_ITEMUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_waveform_provided, LAYOUT_ITEMWAVEFORMPROVIDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rl_phonetic_popup, LAYOUT_LAYOUTRLPHONETICPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_voice_compare, LAYOUT_LAYOUTVOICECOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mango_exercise_nav, LAYOUT_MANGOEXERCISENAV);
    // This is the last of the 143 puts. It lands on internal id 143, the top of the third group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mango_nav_view, LAYOUT_MANGONAVVIEW);
  }

  /**
   * Handles internal ids 1 to 50. Each case compares the root view's tag with the single tag
   * string that layout's root carries. A match constructs the binding class; a mismatch throws
   * IllegalArgumentException naming the layout and the tag that arrived. The id chooses the case
   * and the tag only confirms it, so a view passed with the wrong layout id fails here rather than
   * being bound to the wrong class.
   */
  private final ViewDataBinding buildFirstGroupBinding(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // The switch is on the internal id, not the R.layout id, so the case labels are small
    // consecutive constants.
    switch(internalId) {
          // Id 1, the lowest internal id, reaches this method because (1 - 1) / 50 = 0. Each case
          // body ends in a return or a throw, so control never runs on into the next case even
          // though no break is written.
          case  LAYOUT_ACTIVITYASSESSMENT: {
              // The string literal is the receiver of equals. A tag that is not a String, an
              // Integer for example, simply compares false and reaches the throw rather than
              // causing a ClassCastException. A null tag never gets here, because getDataBinder
              // rejects it first.
              if ("layout/activity_assessment_0".equals(tag)) {
                // The constructor gets the same component and root view that getDataBinder
                // received. This method does nothing further to the new object before returning
                // it.
                return new ActivityAssessmentBindingImpl(bindingComponent, view);
              }
              // String concatenation prints the received tag through String.valueOf. A view from
              // another layout passed with this layout's id therefore shows that other layout's
              // tag text in the message.
              throw new IllegalArgumentException("The tag for activity_assessment is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYAUTOPLAY: {
              // The accepted string is 'layout/' plus the file name activity_autoplay plus '_0'.
              // It is also the key that InnerLayoutIdLookup maps back to
              // R.layout.activity_autoplay, so getLayoutId and getDataBinder agree on this layout.
              if ("layout/activity_autoplay_0".equals(tag)) {
                return new ActivityAutoplayBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_autoplay is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCONTACTSUPPORT: {
              if ("layout/activity_contact_support_0".equals(tag)) {
                return new ActivityContactSupportBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_contact_support is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYDIALECTLIST: {
              if ("layout/activity_dialect_list_0".equals(tag)) {
                return new ActivityDialectListBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_dialect_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYESLCOURSES: {
              if ("layout/activity_esl_courses_0".equals(tag)) {
                return new ActivityEslCoursesBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_esl_courses is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFAMILYPROFILE: {
              if ("layout/activity_family_profile_0".equals(tag)) {
                return new ActivityFamilyProfileBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_family_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFINDORGACCESSMANGO: {
              // The class name is the file name in camel case with BindingImpl appended:
              // activity_find_org_access_mango becomes ActivityFindOrgAccessMangoBindingImpl.
              // Renaming the layout file changes both the tag string and the class name, so the
              // two edits belong together.
              if ("layout/activity_find_org_access_mango_0".equals(tag)) {
                return new ActivityFindOrgAccessMangoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_find_org_access_mango is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFINDORGINFO: {
              if ("layout/activity_find_org_info_0".equals(tag)) {
                return new ActivityFindOrgInfoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_find_org_info is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFINDORGLIBRARYDETAILS: {
              if ("layout/activity_find_org_library_details_0".equals(tag)) {
                return new ActivityFindOrgLibraryDetailsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_find_org_library_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFINDORGMISSINGLANGUAGE: {
              if ("layout/activity_find_org_missing_language_0".equals(tag)) {
                return new ActivityFindOrgMissingLanguageBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_find_org_missing_language is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFINDORGSEARCH: {
              if ("layout/activity_find_org_search_0".equals(tag)) {
                return new ActivityFindOrgSearchBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_find_org_search is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFINDORGWEBVIEW: {
              if ("layout/activity_find_org_web_view_0".equals(tag)) {
                return new ActivityFindOrgWebViewBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_find_org_web_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLANGUAGECONTENTNAV: {
              // Id 13. A root tagged 'layout/activity_launcher_0' that arrives with
              // R.layout.activity_language_content_nav lands in this case and throws, because the
              // tag does not match the id.
              if ("layout/activity_language_content_nav_0".equals(tag)) {
                return new ActivityLanguageContentNavBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_language_content_nav is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLAUNCHER: {
              if ("layout/activity_launcher_0".equals(tag)) {
                return new ActivityLauncherBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLINKEDACCOUNTS: {
              if ("layout/activity_linked_accounts_0".equals(tag)) {
                return new ActivityLinkedAccountsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_linked_accounts is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGIN: {
              if ("layout/activity_login_0".equals(tag)) {
                return new ActivityLoginBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLTR: {
              // Id 17: (17 - 1) / 50 = 0. The match is exact, so a tag that differs only in letter
              // case, or carries another folder prefix, is rejected.
              if ("layout/activity_ltr_0".equals(tag)) {
                return new ActivityLtrBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_ltr is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRECENTLANGUAGES: {
              if ("layout/activity_recent_languages_0".equals(tag)) {
                return new ActivityRecentLanguagesBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_recent_languages is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRESETPASSWORD: {
              if ("layout/activity_reset_password_0".equals(tag)) {
                return new ActivityResetPasswordBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRL: {
              // Id 20. Like every case in this method, this one accepts exactly one string, and
              // all of them use the plain layout/ folder prefix.
              if ("layout/activity_rl_0".equals(tag)) {
                return new ActivityRlBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_rl is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSELECTSUBSCRIPTION: {
              if ("layout/activity_select_subscription_0".equals(tag)) {
                return new ActivitySelectSubscriptionBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_select_subscription is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSIGNUP: {
              if ("layout/activity_signup_0".equals(tag)) {
                return new ActivitySignupBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSIGNUPSUCCESSORFAIL: {
              // Id 23. The tag keeps the underscores of the file name
              // activity_signup_success_or_fail, while the constant name drops them. Both
              // spellings have to be kept in step when the layout is renamed.
              if ("layout/activity_signup_success_or_fail_0".equals(tag)) {
                return new ActivitySignupSuccessOrFailBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_signup_success_or_fail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSTUDYREMINDER: {
              if ("layout/activity_study_reminder_0".equals(tag)) {
                return new ActivityStudyReminderBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_study_reminder is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSUBSCRIPTIONDETAILS: {
              if ("layout/activity_subscription_details_0".equals(tag)) {
                return new ActivitySubscriptionDetailsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_subscription_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTERMSANDCONDITIONS: {
              if ("layout/activity_terms_and_conditions_0".equals(tag)) {
                return new ActivityTermsAndConditionsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_terms_and_conditions is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTESTSLIDES: {
              if ("layout/activity_test_slides_0".equals(tag)) {
                return new ActivityTestSlidesBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_test_slides is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTUTORIAL: {
              if ("layout/activity_tutorial_0".equals(tag)) {
                return new ActivityTutorialBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYUPDATE: {
              if ("layout/activity_update_0".equals(tag)) {
                return new ActivityUpdateBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYUSERACTIVITY: {
              if ("layout/activity_user_activity_0".equals(tag)) {
                return new ActivityUserActivityBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_user_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_COURSESETTINGSDIALOG: {
              // Id 31. The file name does not start with activity_ or fragment_, yet it still
              // follows the same tag form and the same class-naming rule:
              // CourseSettingsDialogBindingImpl.
              if ("layout/course_settings_dialog_0".equals(tag)) {
                return new CourseSettingsDialogBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for course_settings_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTACTIVITY: {
              // Id 32, the first fragment_ layout. It stays in this group, since (32 - 1) / 50 =
              // 0.
              if ("layout/fragment_activity_0".equals(tag)) {
                return new FragmentActivityBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTASSESSMENTEND: {
              if ("layout/fragment_assessment_end_0".equals(tag)) {
                return new FragmentAssessmentEndBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_assessment_end is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCONVERSATIONINTRO: {
              if ("layout/fragment_conversation_intro_0".equals(tag)) {
                return new FragmentConversationIntroBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_conversation_intro is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCONVERSATIONQUESTION: {
              if ("layout/fragment_conversation_question_0".equals(tag)) {
                return new FragmentConversationQuestionBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_conversation_question is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDATERANGESHEET: {
              if ("layout/fragment_date_range_sheet_0".equals(tag)) {
                return new FragmentDateRangeSheetBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_date_range_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEND: {
              // Id 37. The tag 'layout/fragment_end_0' differs from
              // 'layout/fragment_assessment_end_0' in more than a prefix, and equals compares
              // whole strings, so neither tag can satisfy the other's case.
              if ("layout/fragment_end_0".equals(tag)) {
                return new FragmentEndBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_end is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFAMILYPROFILE: {
              if ("layout/fragment_family_profile_0".equals(tag)) {
                return new FragmentFamilyProfileBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_family_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
              if ("layout/fragment_forgot_password_0".equals(tag)) {
                return new FragmentForgotPasswordBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLANGUAGEFILTER: {
              if ("layout/fragment_language_filter_0".equals(tag)) {
                return new FragmentLanguageFilterBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_language_filter is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLANGUAGESWITCHERSHEET: {
              if ("layout/fragment_language_switcher_sheet_0".equals(tag)) {
                return new FragmentLanguageSwitcherSheetBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_language_switcher_sheet is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLEARNTAB: {
              if ("layout/fragment_learn_tab_0".equals(tag)) {
                return new FragmentLearnTabBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_learn_tab is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLISTENING: {
              if ("layout/fragment_listening_0".equals(tag)) {
                return new FragmentListeningBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_listening is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLTUNIT: {
              // Id 44: (44 - 1) / 50 is 0.86, which integer division truncates to 0, so this case
              // lives in the first group.
              if ("layout/fragment_lt_unit_0".equals(tag)) {
                return new FragmentLtUnitBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_lt_unit is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMEMORIZE: {
              if ("layout/fragment_memorize_0".equals(tag)) {
                return new FragmentMemorizeBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_memorize is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNOTIFICATIONS: {
              if ("layout/fragment_notifications_0".equals(tag)) {
                return new FragmentNotificationsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPLACEMENTSUMMARY: {
              if ("layout/fragment_placement_summary_0".equals(tag)) {
                return new FragmentPlacementSummaryBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_placement_summary is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROFILEFORM: {
              if ("layout/fragment_profile_form_0".equals(tag)) {
                return new FragmentProfileFormBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_profile_form is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREADING: {
              if ("layout/fragment_reading_0".equals(tag)) {
                return new FragmentReadingBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_reading is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRECENTLANGUAGE: {
              // Id 50, the last case here: (50 - 1) / 50 = 0. Id 51 would give 1 and is handled in
              // buildSecondGroupBinding.
              if ("layout/fragment_recent_language_0".equals(tag)) {
                return new FragmentRecentLanguageBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_recent_language is invalid. Received: " + tag);
          }
    }
    // This return runs only for an id outside 1 to 50. getDataBinder sends only ids 1 to 50 to
    // this method, and every one of them has a case above, so with the table as it is filled this
    // line is not reached from there.
    return null;
  }

  /**
   * Handles internal ids 51 to 100, with the same per-case shape as buildFirstGroupBinding. Two
   * cases here, fragment_slide_conversation and fragment_start_slide_combined_goals, accept two
   * tags each and choose between two binding classes. Every other case accepts exactly one tag.
   */
  private final ViewDataBinding buildSecondGroupBinding(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // The case labels run from 51 through 100, the same 50 ids that getDataBinder sends here with
    // groupOffset 1.
    switch(internalId) {
          // Id 51, the lowest id this method handles: (51 - 1) / 50 = 1.
          case  LAYOUT_FRAGMENTRECORDER: {
              if ("layout/fragment_recorder_0".equals(tag)) {
                return new FragmentRecorderBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_recorder is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREVIEWCARDS: {
              if ("layout/fragment_review_cards_0".equals(tag)) {
                return new FragmentReviewCardsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_review_cards is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREVIEWPROGRESS: {
              if ("layout/fragment_review_progress_0".equals(tag)) {
                return new FragmentReviewProgressBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_review_progress is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREVIEWSLIDE: {
              if ("layout/fragment_review_slide_0".equals(tag)) {
                return new FragmentReviewSlideBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_review_slide is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREVIEWSTART: {
              if ("layout/fragment_review_start_0".equals(tag)) {
                return new FragmentReviewStartBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_review_start is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREVIEWTAB: {
              if ("layout/fragment_review_tab_0".equals(tag)) {
                return new FragmentReviewTabBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_review_tab is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREVPROGEXPLANATION: {
              // Id 57. Only underscores mark word breaks in the class name, so revprog stays one
              // word and becomes Revprog in FragmentRevprogExplanationBindingImpl.
              if ("layout/fragment_revprog_explanation_0".equals(tag)) {
                return new FragmentRevprogExplanationBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_revprog_explanation is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRLCONTENTQUESTION: {
              if ("layout/fragment_rl_content_question_0".equals(tag)) {
                return new FragmentRlContentQuestionBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_rl_content_question is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRLNEWVOCAB: {
              if ("layout/fragment_rl_new_vocab_0".equals(tag)) {
                return new FragmentRlNewVocabBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_rl_new_vocab is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRLPOPUP: {
              // Id 60: (60 - 1) / 50 = 1, with the remainder 9 dropped.
              if ("layout/fragment_rl_popup_0".equals(tag)) {
                return new FragmentRlPopupBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_rl_popup is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRLQUESTIONTYPEINFO: {
              if ("layout/fragment_rl_question_type_info_0".equals(tag)) {
                return new FragmentRlQuestionTypeInfoBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_rl_question_type_info is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRLQUESTIONS: {
              if ("layout/fragment_rl_questions_0".equals(tag)) {
                return new FragmentRlQuestionsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_rl_questions is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRLSEEANSWERS: {
              if ("layout/fragment_rl_see_answers_0".equals(tag)) {
                return new FragmentRlSeeAnswersBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_rl_see_answers is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSENTENCEBUILDER: {
              if ("layout/fragment_sentence_builder_0".equals(tag)) {
                return new FragmentSentenceBuilderBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_sentence_builder is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSETTINGSSHEET: {
              if ("layout/fragment_settings_sheet_0".equals(tag)) {
                return new FragmentSettingsSheetBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_settings_sheet is invalid. Received: " + tag);
          }
          // Id 66 (group 1, since (66 - 1) / 50 = 1) stands for two files with one name, one under
          // layout-land and one under layout. Both compile to one R.layout id, so the tag is the
          // only thing that can tell which file was inflated.
          case  LAYOUT_FRAGMENTSLIDECONVERSATION: {
              // The layout-land tag is tried first. A tag can equal only one of the two strings,
              // so the order of the tests does not change the result. What matters is that each
              // string leads to its own class, FragmentSlideConversationBindingLandImpl here.
              if ("layout-land/fragment_slide_conversation_0".equals(tag)) {
                return new FragmentSlideConversationBindingLandImpl(bindingComponent, view);
              }
              // This is the default-folder file, bound by FragmentSlideConversationBindingImpl.
              // The binding classes are not interchangeable, so swapping the two class names
              // between branches would give each file the other's binding.
              if ("layout/fragment_slide_conversation_0".equals(tag)) {
                return new FragmentSlideConversationBindingImpl(bindingComponent, view);
              }
              // This is reached by a tag naming neither folder, for example a root from some other
              // layout passed with R.layout.fragment_slide_conversation.
              throw new IllegalArgumentException("The tag for fragment_slide_conversation is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSLIDECOVER: {
              if ("layout/fragment_slide_cover_0".equals(tag)) {
                return new FragmentSlideCoverBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_slide_cover is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSLIDELESSONCOMPLETE2: {
              if ("layout/fragment_slide_lesson_complete2_0".equals(tag)) {
                return new FragmentSlideLessonComplete2BindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_slide_lesson_complete2 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSLIDELISTENING: {
              if ("layout/fragment_slide_listening_0".equals(tag)) {
                return new FragmentSlideListeningBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_slide_listening is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSLIDENOTE2: {
              if ("layout/fragment_slide_note2_0".equals(tag)) {
                return new FragmentSlideNote2BindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_slide_note2 is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSLIDEREADING: {
              if ("layout/fragment_slide_reading_0".equals(tag)) {
                return new FragmentSlideReadingBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_slide_reading is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSLIDETESTPRESENTATION: {
              if ("layout/fragment_slide_test_presentation_0".equals(tag)) {
                return new FragmentSlideTestPresentationBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_slide_test_presentation is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSTART: {
              // Id 73. fragment_start and fragment_start_slide_combined_goals share a prefix, but
              // equals compares whole strings, so neither tag can match the other's case.
              if ("layout/fragment_start_0".equals(tag)) {
                return new FragmentStartBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
          }
          // Id 74 stands for two files: the default one, and the sw600dp one used on screens at
          // least 600dp wide in their smallest dimension. Like id 66, both share one R.layout id,
          // and the tag picks the class.
          case  LAYOUT_FRAGMENTSTARTSLIDECOMBINEDGOALS: {
              // The sw600dp tag maps to FragmentStartSlideCombinedGoalsBindingSw600dpImpl. The
              // folder qualifier shows up in the class name, as land does for id 66.
              if ("layout-sw600dp/fragment_start_slide_combined_goals_0".equals(tag)) {
                return new FragmentStartSlideCombinedGoalsBindingSw600dpImpl(bindingComponent, view);
              }
              // The default-folder tag gets FragmentStartSlideCombinedGoalsBindingImpl. Both
              // branches return the same declared type, ViewDataBinding, so callers do not see
              // which variant was built.
              if ("layout/fragment_start_slide_combined_goals_0".equals(tag)) {
                return new FragmentStartSlideCombinedGoalsBindingImpl(bindingComponent, view);
              }
              // This is reached by any tag other than the two above, including a tag for the same
              // file name with a different folder qualifier.
              throw new IllegalArgumentException("The tag for fragment_start_slide_combined_goals is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSTARTSLIDEGOALS: {
              if ("layout/fragment_start_slide_goals_0".equals(tag)) {
                return new FragmentStartSlideGoalsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_start_slide_goals is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSTARTSLIDEOPTIONS: {
              if ("layout/fragment_start_slide_options_0".equals(tag)) {
                return new FragmentStartSlideOptionsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_start_slide_options is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTUTORIAL: {
              if ("layout/fragment_tutorial_0".equals(tag)) {
                return new FragmentTutorialBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTWEBVIEW: {
              if ("layout/fragment_webview_0".equals(tag)) {
                return new FragmentWebviewBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMACTIVITY: {
              // Id 79 opens the item_ run. It still belongs to this group, since (79 - 1) / 50 =
              // 1.
              if ("layout/item_activity_0".equals(tag)) {
                return new ItemActivityBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMACTIVITYCONTAINER: {
              if ("layout/item_activity_container_0".equals(tag)) {
                return new ItemActivityContainerBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_activity_container is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMASSESSMENTCONVOANSWER: {
              if ("layout/item_assessment_convo_answer_0".equals(tag)) {
                return new ItemAssessmentConvoAnswerBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_assessment_convo_answer is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMASSESSMENTCONVOQUESTION: {
              if ("layout/item_assessment_convo_question_0".equals(tag)) {
                return new ItemAssessmentConvoQuestionBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_assessment_convo_question is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMASSESSMENTDETAIL: {
              if ("layout/item_assessment_detail_0".equals(tag)) {
                return new ItemAssessmentDetailBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_assessment_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCARDREVIEW: {
              if ("layout/item_card_review_0".equals(tag)) {
                return new ItemCardReviewBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_card_review is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCARDSLIDE: {
              if ("layout/item_card_slide_0".equals(tag)) {
                return new ItemCardSlideBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_card_slide is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCARDSLIDEBACKING: {
              if ("layout/item_card_slide_backing_0".equals(tag)) {
                return new ItemCardSlideBackingBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_card_slide_backing is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCARDSLIDEINVIS: {
              // Id 87. item_card_slide, item_card_slide_backing and item_card_slide_invis have
              // three ids and three tags. The shared prefix does not make them variants of one
              // layout the way the folder-qualified files at ids 66 and 74 are.
              if ("layout/item_card_slide_invis_0".equals(tag)) {
                return new ItemCardSlideInvisBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_card_slide_invis is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONTACTSUPPORT: {
              if ("layout/item_contact_support_0".equals(tag)) {
                return new ItemContactSupportBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_contact_support is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDIALECT: {
              if ("layout/item_dialect_0".equals(tag)) {
                return new ItemDialectBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_dialect is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDIALECTHEADER: {
              if ("layout/item_dialect_header_0".equals(tag)) {
                return new ItemDialectHeaderBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_dialect_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDIALECTHEADERMAIN: {
              if ("layout/item_dialect_header_main_0".equals(tag)) {
                return new ItemDialectHeaderMainBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_dialect_header_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDRAWEROPTION: {
              if ("layout/item_drawer_option_0".equals(tag)) {
                return new ItemDrawerOptionBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_drawer_option is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMEMPTYACTIVITYCONTAINER: {
              // Id 93: (93 - 1) / 50 = 1. The class name keeps each underscore-separated word,
              // giving ItemEmptyActivityContainerBindingImpl.
              if ("layout/item_empty_activity_container_0".equals(tag)) {
                return new ItemEmptyActivityContainerBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_empty_activity_container is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMESLCOURSE: {
              if ("layout/item_esl_course_0".equals(tag)) {
                return new ItemEslCourseBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_esl_course is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFAMPROFILEADD: {
              if ("layout/item_fam_profile_add_0".equals(tag)) {
                return new ItemFamProfileAddBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_fam_profile_add is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFAMPROFILECHILD: {
              if ("layout/item_fam_profile_child_0".equals(tag)) {
                return new ItemFamProfileChildBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_fam_profile_child is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFAMPROFILELOCKED: {
              if ("layout/item_fam_profile_locked_0".equals(tag)) {
                return new ItemFamProfileLockedBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_fam_profile_locked is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFAMPROFILENONE: {
              if ("layout/item_fam_profile_none_0".equals(tag)) {
                return new ItemFamProfileNoneBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_fam_profile_none is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGOALSANDTITLE: {
              if ("layout/item_goals_and_title_0".equals(tag)) {
                return new ItemGoalsAndTitleBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_goals_and_title is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMGOALSBODY: {
              // Id 100, the last case here: (100 - 1) / 50 = 1. Id 101 moves to
              // buildThirdGroupBinding.
              if ("layout/item_goals_body_0".equals(tag)) {
                return new ItemGoalsBodyBindingImpl(bindingComponent, view);
              }
              // A mismatched tag on the last case throws just as on every other case. It does not
              // fall through to the return null below.
              throw new IllegalArgumentException("The tag for item_goals_body is invalid. Received: " + tag);
          }
    }
    // With the table as filled, getDataBinder sends only ids 51 to 100 here, and all of them have
    // cases, so this return is reached only by a call with some other id.
    return null;
  }

  /**
   * Handles internal ids 101 to 143. No layout in this range has a folder variant, so each case
   * accepts exactly one tag. getDataBinder would also route ids 144 to 150 here; none of them
   * exists in the table now, and one added without a case would get null from this method.
   */
  private final ViewDataBinding buildThirdGroupBinding(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // The case labels run from 101 to 143, which is 43 cases out of a possible 50 for groupOffset
    // 2.
    switch(internalId) {
          // Id 101: (101 - 1) / 50 = 2, the first id of this group.
          case  LAYOUT_ITEMLANGUAGE: {
              if ("layout/item_language_0".equals(tag)) {
                return new ItemLanguageBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLESSONNEW: {
              if ("layout/item_lesson_new_0".equals(tag)) {
                return new ItemLessonNewBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_lesson_new is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLINKEDACCOUNT: {
              if ("layout/item_linked_account_0".equals(tag)) {
                return new ItemLinkedAccountBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_linked_account is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLISTENING: {
              if ("layout/item_listening_0".equals(tag)) {
                return new ItemListeningBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_listening is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLTASSESSMENT: {
              if ("layout/item_lt_assessment_0".equals(tag)) {
                return new ItemLtAssessmentBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_lt_assessment is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLTCHAPTER: {
              if ("layout/item_lt_chapter_0".equals(tag)) {
                return new ItemLtChapterBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_lt_chapter is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLTCHAPTERHEADER: {
              // Id 107. The accepted tag is 'layout/item_lt_chapter_header_0'. The tag of id 106,
              // 'layout/item_lt_chapter_0', is a different whole string and is rejected here.
              if ("layout/item_lt_chapter_header_0".equals(tag)) {
                return new ItemLtChapterHeaderBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_lt_chapter_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLTCHAPTERQUIZ: {
              if ("layout/item_lt_chapter_quiz_0".equals(tag)) {
                return new ItemLtChapterQuizBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_lt_chapter_quiz is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLTDIALECTHEADER: {
              if ("layout/item_lt_dialect_header_0".equals(tag)) {
                return new ItemLtDialectHeaderBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_lt_dialect_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLTLESSONHEADER: {
              if ("layout/item_lt_lesson_header_0".equals(tag)) {
                return new ItemLtLessonHeaderBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_lt_lesson_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLTLESSONLIST: {
              if ("layout/item_lt_lesson_list_0".equals(tag)) {
                return new ItemLtLessonListBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_lt_lesson_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLTRECAP: {
              if ("layout/item_lt_recap_0".equals(tag)) {
                return new ItemLtRecapBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_lt_recap is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLTUNITHEADER: {
              if ("layout/item_lt_unit_header_0".equals(tag)) {
                return new ItemLtUnitHeaderBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_lt_unit_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLTUNITTEST: {
              if ("layout/item_lt_unit_test_0".equals(tag)) {
                return new ItemLtUnitTestBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_lt_unit_test is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLTRPROGRESS: {
              // Id 115. The file-name order puts item_ltr_progress after item_lt_unit_test. So a
              // new layout whose name sorts into the middle of this run would take a middle id and
              // shift the ids above it.
              if ("layout/item_ltr_progress_0".equals(tag)) {
                return new ItemLtrProgressBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_ltr_progress is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMEMORIZATIONCARDREVIEW: {
              if ("layout/item_memorization_card_review_0".equals(tag)) {
                return new ItemMemorizationCardReviewBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_memorization_card_review is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMETADATACARDREVIEW: {
              if ("layout/item_meta_data_card_review_0".equals(tag)) {
                return new ItemMetaDataCardReviewBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_meta_data_card_review is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMETADATAREVIEW: {
              if ("layout/item_meta_data_review_0".equals(tag)) {
                return new ItemMetaDataReviewBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_meta_data_review is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNOTIFICATION: {
              if ("layout/item_notification_0".equals(tag)) {
                return new ItemNotificationBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMORGANIZATION: {
              if ("layout/item_organization_0".equals(tag)) {
                return new ItemOrganizationBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_organization is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPLAYBOTH: {
              // Id 121: (121 - 1) / 50 = 2, an exact division with no remainder.
              if ("layout/item_play_both_0".equals(tag)) {
                return new ItemPlayBothBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_play_both is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRLANSWERS: {
              if ("layout/item_rl_answers_0".equals(tag)) {
                return new ItemRlAnswersBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_rl_answers is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRLCOMPLETE: {
              if ("layout/item_rl_complete_0".equals(tag)) {
                return new ItemRlCompleteBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_rl_complete is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRLFOOTER: {
              if ("layout/item_rl_footer_0".equals(tag)) {
                return new ItemRlFooterBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_rl_footer is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRLHEADER: {
              if ("layout/item_rl_header_0".equals(tag)) {
                return new ItemRlHeaderBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_rl_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRLNEWVOCAB: {
              if ("layout/item_rl_new_vocab_0".equals(tag)) {
                return new ItemRlNewVocabBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_rl_new_vocab is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRLQUESTIONS: {
              if ("layout/item_rl_questions_0".equals(tag)) {
                return new ItemRlQuestionsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_rl_questions is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRLSEEANSWERSANSWERVIEW: {
              // Id 128 has the longest tag in this group. The test is a full equals, not a prefix
              // test, so the tag for item_rl_see_answers_question cannot satisfy it.
              if ("layout/item_rl_see_answers_answer_view_0".equals(tag)) {
                return new ItemRlSeeAnswersAnswerViewBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_rl_see_answers_answer_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRLSEEANSWERSQUESTION: {
              if ("layout/item_rl_see_answers_question_0".equals(tag)) {
                return new ItemRlSeeAnswersQuestionBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_rl_see_answers_question is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRLSTART: {
              if ("layout/item_rl_start_0".equals(tag)) {
                return new ItemRlStartBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_rl_start is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSEEANSWERSRESULTS: {
              if ("layout/item_see_answers_results_0".equals(tag)) {
                return new ItemSeeAnswersResultsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_see_answers_results is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSLIDECONTENTBUTTONS: {
              if ("layout/item_slide_content_buttons_0".equals(tag)) {
                return new ItemSlideContentButtonsBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_slide_content_buttons is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSLIDECONTENTTEXT: {
              if ("layout/item_slide_content_text_0".equals(tag)) {
                return new ItemSlideContentTextBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_slide_content_text is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSUBSCRIPTIONFINDORG: {
              if ("layout/item_subscription_find_org_0".equals(tag)) {
                return new ItemSubscriptionFindOrgBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_subscription_find_org is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSUBSCRIPTIONGENERIC: {
              if ("layout/item_subscription_generic_0".equals(tag)) {
                return new ItemSubscriptionGenericBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_subscription_generic is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSUBSCRIPTIONGOOGLE: {
              // Id 136. The class name follows the file name, so it reads
              // ItemSubscriptionGoogleBindingImpl.
              if ("layout/item_subscription_google_0".equals(tag)) {
                return new ItemSubscriptionGoogleBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_subscription_google is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSUBSCRIPTIONSUPPORT: {
              if ("layout/item_subscription_support_0".equals(tag)) {
                return new ItemSubscriptionSupportBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_subscription_support is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMUNIT: {
              if ("layout/item_unit_0".equals(tag)) {
                return new ItemUnitBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_unit is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMWAVEFORMPROVIDED: {
              if ("layout/item_waveform_provided_0".equals(tag)) {
                return new ItemWaveformProvidedBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_waveform_provided is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTRLPHONETICPOPUP: {
              // Id 140. The folder name and the file-name prefix are both layout, so the tag
              // contains that word twice.
              if ("layout/layout_rl_phonetic_popup_0".equals(tag)) {
                return new LayoutRlPhoneticPopupBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_rl_phonetic_popup is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTVOICECOMPARE: {
              if ("layout/layout_voice_compare_0".equals(tag)) {
                return new LayoutVoiceCompareBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_voice_compare is invalid. Received: " + tag);
          }
          case  LAYOUT_MANGOEXERCISENAV: {
              // Id 142: (142 - 1) / 50 = 2, remainder 41.
              if ("layout/mango_exercise_nav_0".equals(tag)) {
                return new MangoExerciseNavBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for mango_exercise_nav is invalid. Received: " + tag);
          }
          case  LAYOUT_MANGONAVVIEW: {
              // Id 143, the highest internal id: (143 - 1) / 50 = 2. A new id above 150 would need
              // both a fourth builder method and a case 3 in getDataBinder.
              if ("layout/mango_nav_view_0".equals(tag)) {
                return new MangoNavViewBindingImpl(bindingComponent, view);
              }
              // As everywhere else, a wrong tag is an IllegalArgumentException, while a missing
              // tag was already a RuntimeException in getDataBinder.
              throw new IllegalArgumentException("The tag for mango_nav_view is invalid. Received: " + tag);
          }
    }
    // The table holds no id from 144 to 150, so any id getDataBinder routes here has a case above.
    // Only an id added to the table without a matching case would reach this null.
    return null;
  }

  /**
   * Turns an R.layout id and an inflated root view into that layout's binding object. An unknown
   * id returns null without touching the view. A known id requires a non-null tag on the view and
   * then delegates to one of three builders by block of 50 ids. A wrong tag surfaces there as
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get with no default returns 0 for a missing key. A layout id that is not in
    // the table, for example one for a layout with no data-binding class here, therefore reads 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is > 0 rather than != 0. Every stored value lies between 1 and 143, so both tests
    // accept the same ids.
    if(internalId > 0) {
      // The tag is read only after the id is known, so a view whose layout is not in the table is
      // never required to carry a tag.
      Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws RuntimeException here, while a wrong tag throws
        // IllegalArgumentException in a builder. Callers can tell the two failures apart by type.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into groups of 50, each handled by its own builder method
      int groupOffset = (internalId - 1) / 50;
      // Worked cases: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, and
      // id 143 gives 142 / 50 = 2. Subtracting 1 first is what keeps id 50 in group 0. Without it,
      // 50 / 50 = 1 would send id 50 to buildSecondGroupBinding, which has no case 50 and would
      // return null.
      switch(groupOffset) {
        case 0: {
          // Ids 1 to 50. The builder gets the tag already read here, so it does not call getTag
          // again.
          return buildFirstGroupBinding(bindingComponent, view, internalId, tag);
        }
        case 1: {
          // Ids 51 to 100, including the two layouts that have folder variants.
          return buildSecondGroupBinding(bindingComponent, view, internalId, tag);
        }
        case 2: {
          // Ids 101 to 143. There is no case 3, so any id from 151 upward would skip every
          // builder.
          return buildThirdGroupBinding(bindingComponent, view, internalId, tag);
        }
      }
    }
    // Reached for an id not above 0, and for a positive id whose groupOffset has no case above,
    // meaning id 151 and up.
    return null;
  }

  /**
   * Overload for a layout whose root is an array of views. Null or empty arrays return null at
   * once. For an id in the table, the first view must carry a tag or a RuntimeException is thrown.
   * After that check the method returns null for every layout id, so it constructs no binding in
   * any case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check comes before the lookup so that views[0] below cannot be read from an empty array
    // or a null reference.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is examined. Tags on later views in the array are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether or not the id was found.
    return null;
  }

  /**
   * Maps a root-view tag string back to its R.layout id through InnerLayoutIdLookup. A null tag
   * and an unknown tag both return 0. Both tags of a layout with a folder variant, for example
   * 'layout-land/fragment_slide_conversation_0' and 'layout/fragment_slide_conversation_0', return
   * the same id.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also miss and give 0 here. The early return only keeps a null tag
    // from loading InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a private nested class, so Java initializes it on first use. This is
    // its only use, so the 145-entry map is built on the first getLayoutId call with a non-null
    // tag, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException. The null test therefore has to
    // come before the conversion to int, and it turns an unknown tag into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. Ids 0 to 44 are listed, and any other id, negative
   * ones included, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so no range check is needed. The first call
    // here is the only thing in this class that loads InnerBrLookup and runs its static block.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The String stored in the static block is returned as it is, so repeated calls for one id
    // return the same instance.
    return tmpVal;
  }

  /**
   * Returns a new ArrayList on each call, holding one new mapper from the androidx base-adapters
   * library. The capacity of 1 matches that single entry. Because the list is built per call, a
   * caller that adds to it does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the library's mapper is created on each call rather than kept in a field.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding-variable ids and their names. Being a private nested class, it is initialized
   * only when convertBrIdToString first reads sKeys, and it holds 45 entries, for ids 0 through
   * 44.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 45 matches ids 0 through 44 below, so the array does not grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(45);

    static {
      // Id 0, '_all', is the data-binding library's id for every property at once. A change
      // reported with id 0 means all bound properties changed.
      sKeys.put(0, "_all");
      // Ids 1 to 37 follow the alphabetical order of their names, from answer up to word.
      // Inserting a name into this run would shift the ids of every name after it.
      sKeys.put(1, "answer");
      sKeys.put(2, "answerVM");
      sKeys.put(3, "dialectVM");
      // No key repeats in this block. SparseArray.put on a key already present would overwrite the
      // name rather than add a second one.
      sKeys.put(4, "displayNumTextVisibility");
      sKeys.put(5, "drawerOption");
      sKeys.put(6, "enabled");
      sKeys.put(7, "eslCourseVM");
      sKeys.put(8, "exerciseIconDrawable");
      sKeys.put(9, "exerciseIconVisibility");
      sKeys.put(10, "findOrgAccessMangoVM");
      sKeys.put(11, "findOrgInfoVM");
      sKeys.put(12, "findOrgLibraryDetailsActivityVM");
      sKeys.put(13, "findOrgMissingLanguageVM");
      sKeys.put(14, "horizontalMargin");
      sKeys.put(15, "inProgressIconVisibility");
      sKeys.put(16, "lessonLockedAlpha");
      sKeys.put(17, "lessonNum");
      sKeys.put(18, "lessonNumContentDescription");
      sKeys.put(19, "lessonStateIconBgDrawable");
      sKeys.put(20, "lessonStateIconContentDescription");
      sKeys.put(21, "lessonStateIconDrawable");
      sKeys.put(22, "lessonStateIconVisibility");
      sKeys.put(23, "lessonVM");
      sKeys.put(24, "listeningItem");
      sKeys.put(25, "listeningItemVM");
      sKeys.put(26, "organizationModel");
      sKeys.put(27, "progressBackground");
      sKeys.put(28, "questionVM");
      sKeys.put(29, "recentLanguageVM");
      sKeys.put(30, "reviewRLIconDrawable");
      sKeys.put(31, "reviewRLIconVisible");
      sKeys.put(32, "reviewText");
      sKeys.put(33, "reviewTextVisibility");
      sKeys.put(34, "signupSuccessOrFailVM");
      sKeys.put(35, "slide");
      sKeys.put(36, "studyRemindersEnabled");
      // Id 37, 'word', closes the first alphabetical run. The ids from 38 on start a second run of
      // their own, from background to statusText, so a name's id cannot be found from its place in
      // one sorted list.
      sKeys.put(37, "word");
      // BaseLessonVM's @Bindable properties that it re-notifies by BR name.
      sKeys.put(38, "background");
      // Ids 38 to 44 sort alphabetically among themselves: background, circleBackground,
      // downloadIcon, downloadVisibility, icon, iconVisibility, statusText.
      sKeys.put(39, "circleBackground");
      sKeys.put(40, "downloadIcon");
      sKeys.put(41, "downloadVisibility");
      sKeys.put(42, "icon");
      sKeys.put(43, "iconVisibility");
      // 44 is the highest key, so convertBrIdToString(45) and anything higher returns null.
      sKeys.put(44, "statusText");
    }
  }

  /**
   * Maps a tag string to an R.layout id. It holds 145 entries: one for each of the 143 layouts,
   * plus a second tag for each of the two layouts with a folder variant.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 145 up to 256 buckets. With the default load factor
     * of 0.75 the resize threshold is 192, so filling all 145 entries never triggers a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(145);

    static {
      // Each key is the same string that a builder method compares against. A key here with no
      // matching equals in a builder would let getLayoutId return an id that getDataBinder then
      // rejects with IllegalArgumentException.
      sKeys.put("layout/activity_assessment_0", R.layout.activity_assessment);
      sKeys.put("layout/activity_autoplay_0", R.layout.activity_autoplay);
      sKeys.put("layout/activity_contact_support_0", R.layout.activity_contact_support);
      sKeys.put("layout/activity_dialect_list_0", R.layout.activity_dialect_list);
      sKeys.put("layout/activity_esl_courses_0", R.layout.activity_esl_courses);
      sKeys.put("layout/activity_family_profile_0", R.layout.activity_family_profile);
      sKeys.put("layout/activity_find_org_access_mango_0", R.layout.activity_find_org_access_mango);
      sKeys.put("layout/activity_find_org_info_0", R.layout.activity_find_org_info);
      sKeys.put("layout/activity_find_org_library_details_0", R.layout.activity_find_org_library_details);
      sKeys.put("layout/activity_find_org_missing_language_0", R.layout.activity_find_org_missing_language);
      sKeys.put("layout/activity_find_org_search_0", R.layout.activity_find_org_search);
      sKeys.put("layout/activity_find_org_web_view_0", R.layout.activity_find_org_web_view);
      sKeys.put("layout/activity_language_content_nav_0", R.layout.activity_language_content_nav);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_linked_accounts_0", R.layout.activity_linked_accounts);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_ltr_0", R.layout.activity_ltr);
      sKeys.put("layout/activity_recent_languages_0", R.layout.activity_recent_languages);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_rl_0", R.layout.activity_rl);
      sKeys.put("layout/activity_select_subscription_0", R.layout.activity_select_subscription);
      sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
      sKeys.put("layout/activity_signup_success_or_fail_0", R.layout.activity_signup_success_or_fail);
      sKeys.put("layout/activity_study_reminder_0", R.layout.activity_study_reminder);
      sKeys.put("layout/activity_subscription_details_0", R.layout.activity_subscription_details);
      sKeys.put("layout/activity_terms_and_conditions_0", R.layout.activity_terms_and_conditions);
      sKeys.put("layout/activity_test_slides_0", R.layout.activity_test_slides);
      sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      sKeys.put("layout/activity_update_0", R.layout.activity_update);
      sKeys.put("layout/activity_user_activity_0", R.layout.activity_user_activity);
      // course_settings_dialog follows the same tag form as the activity_ and fragment_ layouts,
      // and maps to the id that the static table turns into internal id 31.
      sKeys.put("layout/course_settings_dialog_0", R.layout.course_settings_dialog);
      sKeys.put("layout/fragment_activity_0", R.layout.fragment_activity);
      sKeys.put("layout/fragment_assessment_end_0", R.layout.fragment_assessment_end);
      sKeys.put("layout/fragment_conversation_intro_0", R.layout.fragment_conversation_intro);
      sKeys.put("layout/fragment_conversation_question_0", R.layout.fragment_conversation_question);
      sKeys.put("layout/fragment_date_range_sheet_0", R.layout.fragment_date_range_sheet);
      sKeys.put("layout/fragment_end_0", R.layout.fragment_end);
      sKeys.put("layout/fragment_family_profile_0", R.layout.fragment_family_profile);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_language_filter_0", R.layout.fragment_language_filter);
      sKeys.put("layout/fragment_language_switcher_sheet_0", R.layout.fragment_language_switcher_sheet);
      sKeys.put("layout/fragment_learn_tab_0", R.layout.fragment_learn_tab);
      sKeys.put("layout/fragment_listening_0", R.layout.fragment_listening);
      sKeys.put("layout/fragment_lt_unit_0", R.layout.fragment_lt_unit);
      sKeys.put("layout/fragment_memorize_0", R.layout.fragment_memorize);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_placement_summary_0", R.layout.fragment_placement_summary);
      sKeys.put("layout/fragment_profile_form_0", R.layout.fragment_profile_form);
      sKeys.put("layout/fragment_reading_0", R.layout.fragment_reading);
      sKeys.put("layout/fragment_recent_language_0", R.layout.fragment_recent_language);
      sKeys.put("layout/fragment_recorder_0", R.layout.fragment_recorder);
      sKeys.put("layout/fragment_review_cards_0", R.layout.fragment_review_cards);
      sKeys.put("layout/fragment_review_progress_0", R.layout.fragment_review_progress);
      sKeys.put("layout/fragment_review_slide_0", R.layout.fragment_review_slide);
      sKeys.put("layout/fragment_review_start_0", R.layout.fragment_review_start);
      sKeys.put("layout/fragment_review_tab_0", R.layout.fragment_review_tab);
      sKeys.put("layout/fragment_revprog_explanation_0", R.layout.fragment_revprog_explanation);
      sKeys.put("layout/fragment_rl_content_question_0", R.layout.fragment_rl_content_question);
      sKeys.put("layout/fragment_rl_new_vocab_0", R.layout.fragment_rl_new_vocab);
      sKeys.put("layout/fragment_rl_popup_0", R.layout.fragment_rl_popup);
      sKeys.put("layout/fragment_rl_question_type_info_0", R.layout.fragment_rl_question_type_info);
      sKeys.put("layout/fragment_rl_questions_0", R.layout.fragment_rl_questions);
      sKeys.put("layout/fragment_rl_see_answers_0", R.layout.fragment_rl_see_answers);
      sKeys.put("layout/fragment_sentence_builder_0", R.layout.fragment_sentence_builder);
      sKeys.put("layout/fragment_settings_sheet_0", R.layout.fragment_settings_sheet);
      // The layout-land tag and the next line's default tag map to one R.layout id. getLayoutId
      // cannot tell the two files apart; only getDataBinder can, by comparing the tag.
      sKeys.put("layout-land/fragment_slide_conversation_0", R.layout.fragment_slide_conversation);
      // Since the keys differ, the second put adds an entry rather than replacing the land one.
      // That is why the map holds 145 keys, not 143.
      sKeys.put("layout/fragment_slide_conversation_0", R.layout.fragment_slide_conversation);
      sKeys.put("layout/fragment_slide_cover_0", R.layout.fragment_slide_cover);
      sKeys.put("layout/fragment_slide_lesson_complete2_0", R.layout.fragment_slide_lesson_complete2);
      sKeys.put("layout/fragment_slide_listening_0", R.layout.fragment_slide_listening);
      sKeys.put("layout/fragment_slide_note2_0", R.layout.fragment_slide_note2);
      sKeys.put("layout/fragment_slide_reading_0", R.layout.fragment_slide_reading);
      sKeys.put("layout/fragment_slide_test_presentation_0", R.layout.fragment_slide_test_presentation);
      sKeys.put("layout/fragment_start_0", R.layout.fragment_start);
      // The sw600dp tag is the second of the two extra keys. It maps to the same R.layout id as
      // the next line, just as the land tag did above.
      sKeys.put("layout-sw600dp/fragment_start_slide_combined_goals_0", R.layout.fragment_start_slide_combined_goals);
      // Default-folder tag for fragment_start_slide_combined_goals. Both this key and the sw600dp
      // key return the id that the static table turns into internal id 74.
      sKeys.put("layout/fragment_start_slide_combined_goals_0", R.layout.fragment_start_slide_combined_goals);
      sKeys.put("layout/fragment_start_slide_goals_0", R.layout.fragment_start_slide_goals);
      sKeys.put("layout/fragment_start_slide_options_0", R.layout.fragment_start_slide_options);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/item_activity_0", R.layout.item_activity);
      sKeys.put("layout/item_activity_container_0", R.layout.item_activity_container);
      sKeys.put("layout/item_assessment_convo_answer_0", R.layout.item_assessment_convo_answer);
      sKeys.put("layout/item_assessment_convo_question_0", R.layout.item_assessment_convo_question);
      sKeys.put("layout/item_assessment_detail_0", R.layout.item_assessment_detail);
      sKeys.put("layout/item_card_review_0", R.layout.item_card_review);
      sKeys.put("layout/item_card_slide_0", R.layout.item_card_slide);
      sKeys.put("layout/item_card_slide_backing_0", R.layout.item_card_slide_backing);
      sKeys.put("layout/item_card_slide_invis_0", R.layout.item_card_slide_invis);
      sKeys.put("layout/item_contact_support_0", R.layout.item_contact_support);
      sKeys.put("layout/item_dialect_0", R.layout.item_dialect);
      sKeys.put("layout/item_dialect_header_0", R.layout.item_dialect_header);
      sKeys.put("layout/item_dialect_header_main_0", R.layout.item_dialect_header_main);
      sKeys.put("layout/item_drawer_option_0", R.layout.item_drawer_option);
      sKeys.put("layout/item_empty_activity_container_0", R.layout.item_empty_activity_container);
      sKeys.put("layout/item_esl_course_0", R.layout.item_esl_course);
      sKeys.put("layout/item_fam_profile_add_0", R.layout.item_fam_profile_add);
      sKeys.put("layout/item_fam_profile_child_0", R.layout.item_fam_profile_child);
      sKeys.put("layout/item_fam_profile_locked_0", R.layout.item_fam_profile_locked);
      sKeys.put("layout/item_fam_profile_none_0", R.layout.item_fam_profile_none);
      sKeys.put("layout/item_goals_and_title_0", R.layout.item_goals_and_title);
      sKeys.put("layout/item_goals_body_0", R.layout.item_goals_body);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_lesson_new_0", R.layout.item_lesson_new);
      sKeys.put("layout/item_linked_account_0", R.layout.item_linked_account);
      sKeys.put("layout/item_listening_0", R.layout.item_listening);
      sKeys.put("layout/item_lt_assessment_0", R.layout.item_lt_assessment);
      sKeys.put("layout/item_lt_chapter_0", R.layout.item_lt_chapter);
      sKeys.put("layout/item_lt_chapter_header_0", R.layout.item_lt_chapter_header);
      sKeys.put("layout/item_lt_chapter_quiz_0", R.layout.item_lt_chapter_quiz);
      sKeys.put("layout/item_lt_dialect_header_0", R.layout.item_lt_dialect_header);
      sKeys.put("layout/item_lt_lesson_header_0", R.layout.item_lt_lesson_header);
      sKeys.put("layout/item_lt_lesson_list_0", R.layout.item_lt_lesson_list);
      sKeys.put("layout/item_lt_recap_0", R.layout.item_lt_recap);
      sKeys.put("layout/item_lt_unit_header_0", R.layout.item_lt_unit_header);
      sKeys.put("layout/item_lt_unit_test_0", R.layout.item_lt_unit_test);
      sKeys.put("layout/item_ltr_progress_0", R.layout.item_ltr_progress);
      sKeys.put("layout/item_memorization_card_review_0", R.layout.item_memorization_card_review);
      sKeys.put("layout/item_meta_data_card_review_0", R.layout.item_meta_data_card_review);
      sKeys.put("layout/item_meta_data_review_0", R.layout.item_meta_data_review);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_organization_0", R.layout.item_organization);
      sKeys.put("layout/item_play_both_0", R.layout.item_play_both);
      sKeys.put("layout/item_rl_answers_0", R.layout.item_rl_answers);
      sKeys.put("layout/item_rl_complete_0", R.layout.item_rl_complete);
      sKeys.put("layout/item_rl_footer_0", R.layout.item_rl_footer);
      sKeys.put("layout/item_rl_header_0", R.layout.item_rl_header);
      sKeys.put("layout/item_rl_new_vocab_0", R.layout.item_rl_new_vocab);
      sKeys.put("layout/item_rl_questions_0", R.layout.item_rl_questions);
      sKeys.put("layout/item_rl_see_answers_answer_view_0", R.layout.item_rl_see_answers_answer_view);
      sKeys.put("layout/item_rl_see_answers_question_0", R.layout.item_rl_see_answers_question);
      sKeys.put("layout/item_rl_start_0", R.layout.item_rl_start);
      sKeys.put("layout/item_see_answers_results_0", R.layout.item_see_answers_results);
      sKeys.put("layout/item_slide_content_buttons_0", R.layout.item_slide_content_buttons);
      sKeys.put("layout/item_slide_content_text_0", R.layout.item_slide_content_text);
      sKeys.put("layout/item_subscription_find_org_0", R.layout.item_subscription_find_org);
      sKeys.put("layout/item_subscription_generic_0", R.layout.item_subscription_generic);
      sKeys.put("layout/item_subscription_google_0", R.layout.item_subscription_google);
      sKeys.put("layout/item_subscription_support_0", R.layout.item_subscription_support);
      sKeys.put("layout/item_unit_0", R.layout.item_unit);
      sKeys.put("layout/item_waveform_provided_0", R.layout.item_waveform_provided);
      sKeys.put("layout/layout_rl_phonetic_popup_0", R.layout.layout_rl_phonetic_popup);
      sKeys.put("layout/layout_voice_compare_0", R.layout.layout_voice_compare);
      sKeys.put("layout/mango_exercise_nav_0", R.layout.mango_exercise_nav);
      // This is the last of the 145 puts. mango_nav_view's tag maps to the R.layout id that the
      // static table turns into internal id 143, the top of the third builder group.
      sKeys.put("layout/mango_nav_view_0", R.layout.mango_nav_view);
    }
  }
}
