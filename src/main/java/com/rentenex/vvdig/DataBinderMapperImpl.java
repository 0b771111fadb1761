/*
 * Turns a layout resource id and its inflated root view into the matching binding object. It also
 * answers two reverse lookups: from a view tag to a layout, and from a variable id to a name.
 * getDataBinder converts the resource id into a dense local id from 1 to 173 via
 * INTERNAL_LAYOUT_ID_LOOKUP, requires the view to carry a tag, and delegates to one of four
 * helpers chosen by (localId - 1) / 50. Each helper compares the tag with one exact string per
 * layout and either constructs the matching BindingImpl or throws. getLayoutId and
 * convertBrIdToString read InnerLayoutIdLookup and InnerBrLookup. All tables are static, filled
 * once at class initialization and only read afterwards.
 */
package com.rentenex.vvdig;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.databinding.ActivityAudioCloneBindingImpl;
import com.rentenex.vvdig.databinding.ActivityAudioImportBindingImpl;
import com.rentenex.vvdig.databinding.ActivityCameraBindingImpl;
import com.rentenex.vvdig.databinding.ActivityCancellationBindingImpl;
import com.rentenex.vvdig.databinding.ActivityCodeBindingImpl;
import com.rentenex.vvdig.databinding.ActivityCropBindingImpl;
import com.rentenex.vvdig.databinding.ActivityCropImageBindingImpl;
import com.rentenex.vvdig.databinding.ActivityDigitalHumanCloneBindingImpl;
import com.rentenex.vvdig.databinding.ActivityDigitalHumanVideoBindingImpl;
import com.rentenex.vvdig.databinding.ActivityDocumentEditBindingImpl;
import com.rentenex.vvdig.databinding.ActivityDoingDetailBindingImpl;
import com.rentenex.vvdig.databinding.ActivityDoingsBindingImpl;
import com.rentenex.vvdig.databinding.ActivityEditUserIntroductionBindingImpl;
import com.rentenex.vvdig.databinding.ActivityEditUserNameBindingImpl;
import com.rentenex.vvdig.databinding.ActivityFollowAndFansBindingImpl;
import com.rentenex.vvdig.databinding.ActivityGenerateAudioListBindingImpl;
import com.rentenex.vvdig.databinding.ActivityGenerateVideoBindingImpl;
import com.rentenex.vvdig.databinding.ActivityHandwritingToPdfBindingImpl;
import com.rentenex.vvdig.databinding.ActivityHomeAllBindingImpl;
import com.rentenex.vvdig.databinding.ActivityImageIdentifyBindingImpl;
import com.rentenex.vvdig.databinding.ActivityImageParseBindingImpl;
import com.rentenex.vvdig.databinding.ActivityImageToolBindingImpl;
import com.rentenex.vvdig.databinding.ActivityImagineBindingImpl;
import com.rentenex.vvdig.databinding.ActivityImagineResultBindingImpl;
import com.rentenex.vvdig.databinding.ActivityImgeToWordBindingImpl;
import com.rentenex.vvdig.databinding.ActivityInputCodeBindingImpl;
import com.rentenex.vvdig.databinding.ActivityInspirationBindingImpl;
import com.rentenex.vvdig.databinding.ActivityLegalAssistantBindingImpl;
import com.rentenex.vvdig.databinding.ActivityLegalChatBindingImpl;
import com.rentenex.vvdig.databinding.ActivityLegalSearchBindingImpl;
import com.rentenex.vvdig.databinding.ActivityLoginBindingImpl;
import com.rentenex.vvdig.databinding.ActivityMainBindingImpl;
import com.rentenex.vvdig.databinding.ActivityManuscriptBindingImpl;
import com.rentenex.vvdig.databinding.ActivityManuscriptDraftingBindingImpl;
import com.rentenex.vvdig.databinding.ActivityMemberBindingImpl;
import com.rentenex.vvdig.databinding.ActivityMemberOpenBindingImpl;
import com.rentenex.vvdig.databinding.ActivityMenuscriptDraftingDescribeBindingImpl;
import com.rentenex.vvdig.databinding.ActivityModifyRequirementBindingImpl;
import com.rentenex.vvdig.databinding.ActivityPdfHistoryBindingImpl;
import com.rentenex.vvdig.databinding.ActivityRecordingBindingImpl;
import com.rentenex.vvdig.databinding.ActivityRegisterBindingImpl;
import com.rentenex.vvdig.databinding.ActivityReportBindingImpl;
import com.rentenex.vvdig.databinding.ActivitySearchBindingImpl;
import com.rentenex.vvdig.databinding.ActivitySetBindingImpl;
import com.rentenex.vvdig.databinding.ActivitySettingBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTemplateChooseBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTextToAudioBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTextToAudioConfigBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTextToAudioListBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTextToAudioSelectBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTranEditBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTranFileHisBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTranFileMainBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTranFileResultBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTranPhotoListBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTranPhotoListResBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTranPhotoResultBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTranRealListBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTranRealMainBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTranRealResultBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTranTextResultBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTranVoiceListBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTranVoiceMainBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTranVoicePlayBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTranVoiceUpdataBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTranslationMainBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTranslationPhotoBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTranslationTextBindingImpl;
import com.rentenex.vvdig.databinding.ActivityTranslationTextListBindingImpl;
import com.rentenex.vvdig.databinding.ActivityUserInfoBindingImpl;
import com.rentenex.vvdig.databinding.ActivityVerbatimBindingImpl;
import com.rentenex.vvdig.databinding.ActivityVideoToTextBindingImpl;
import com.rentenex.vvdig.databinding.ActivityWebBindingImpl;
import com.rentenex.vvdig.databinding.ActivityWorkDetailsBindingImpl;
import com.rentenex.vvdig.databinding.ActivityWorksBindingImpl;
import com.rentenex.vvdig.databinding.ActivityWritingRecordsBindingImpl;
import com.rentenex.vvdig.databinding.ActivityWxQqImprotBindingImpl;
import com.rentenex.vvdig.databinding.AdapterAudioSelectBindingImpl;
import com.rentenex.vvdig.databinding.AdapterDigitalHumanItemBindingImpl;
import com.rentenex.vvdig.databinding.AdapterDigitalHumanVideoItemBindingImpl;
import com.rentenex.vvdig.databinding.AdapterImageAndVideoBindingImpl;
import com.rentenex.vvdig.databinding.AdapterImageCropBindingImpl;
import com.rentenex.vvdig.databinding.AdapterImageParseBindingImpl;
import com.rentenex.vvdig.databinding.AdapterImgToWordItemBindingImpl;
import com.rentenex.vvdig.databinding.AdapterMemberRightsBindingImpl;
import com.rentenex.vvdig.databinding.AdapterMembershipBindingImpl;
import com.rentenex.vvdig.databinding.AllToolsFragmentBindingImpl;
import com.rentenex.vvdig.databinding.AllToolsItemBindingImpl;
import com.rentenex.vvdig.databinding.AppTitleBarBindingImpl;
import com.rentenex.vvdig.databinding.CommentContainerItemBindingImpl;
import com.rentenex.vvdig.databinding.DefinitionPopupLayoutBindingImpl;
import com.rentenex.vvdig.databinding.DialogEdtNameBindingImpl;
import com.rentenex.vvdig.databinding.DialogImagineResultBindingImpl;
import com.rentenex.vvdig.databinding.DialogPayBindingImpl;
import com.rentenex.vvdig.databinding.DialogPermissionTipBindingImpl;
import com.rentenex.vvdig.databinding.DialogScoreBindingImpl;
import com.rentenex.vvdig.databinding.DoingItemBindingImpl;
import com.rentenex.vvdig.databinding.DrawerConversationHistoryBindingImpl;
import com.rentenex.vvdig.databinding.EmptyViewBindingImpl;
import com.rentenex.vvdig.databinding.FlowItemBindingImpl;
import com.rentenex.vvdig.databinding.FollowAndFansItemBindingImpl;
import com.rentenex.vvdig.databinding.FollowItemViewpagerBindingImpl;
import com.rentenex.vvdig.databinding.FollowViewBindingImpl;
import com.rentenex.vvdig.databinding.FragmentAudioBindingImpl;
import com.rentenex.vvdig.databinding.FragmentDocBindingImpl;
import com.rentenex.vvdig.databinding.FragmentFileBindingImpl;
import com.rentenex.vvdig.databinding.FragmentLocalFileBindingImpl;
import com.rentenex.vvdig.databinding.FragmentPodcastBindingImpl;
import com.rentenex.vvdig.databinding.FragmentTemplateBindingImpl;
import com.rentenex.vvdig.databinding.FragmentUserBindingImpl;
import com.rentenex.vvdig.databinding.FragmentVerbatimBindingImpl;
import com.rentenex.vvdig.databinding.FragmentWechatQqBindingImpl;
import com.rentenex.vvdig.databinding.GenerateAudioListItemBindingImpl;
import com.rentenex.vvdig.databinding.HomeFragmentBindingImpl;
import com.rentenex.vvdig.databinding.HomeListItemBindingImpl;
import com.rentenex.vvdig.databinding.HomeWordListItemBindingImpl;
import com.rentenex.vvdig.databinding.HotItemBindingImpl;
import com.rentenex.vvdig.databinding.ImagineFragmentBindingImpl;
import com.rentenex.vvdig.databinding.ItemAudioBindingImpl;
import com.rentenex.vvdig.databinding.ItemChatMessageBindingImpl;
import com.rentenex.vvdig.databinding.ItemConversationBindingImpl;
import com.rentenex.vvdig.databinding.ItemConversationGroupBindingImpl;
import com.rentenex.vvdig.databinding.ItemCropImageBindingImpl;
import com.rentenex.vvdig.databinding.ItemDefinitionBindingImpl;
import com.rentenex.vvdig.databinding.ItemDocumentPageBindingImpl;
import com.rentenex.vvdig.databinding.ItemDocumentPreviewBindingImpl;
import com.rentenex.vvdig.databinding.ItemHistoryGenerationBindingImpl;
import com.rentenex.vvdig.databinding.ItemImagePickerBindingImpl;
import com.rentenex.vvdig.databinding.ItemImgeBindingImpl;
import com.rentenex.vvdig.databinding.ItemLegalChatMessageCombinedBindingImpl;
import com.rentenex.vvdig.databinding.ItemLocalFileBindingImpl;
import com.rentenex.vvdig.databinding.ItemModeBindingImpl;
import com.rentenex.vvdig.databinding.ItemSearchHistoryTagBindingImpl;
import com.rentenex.vvdig.databinding.ItemSearchResultBindingImpl;
import com.rentenex.vvdig.databinding.ItemVideo1BindingImpl;
import com.rentenex.vvdig.databinding.ItemVideoBindingImpl;
import com.rentenex.vvdig.databinding.ItemViewpagerBindingImpl;
import com.rentenex.vvdig.databinding.LayoutSearchBindingImpl;
import com.rentenex.vvdig.databinding.LoginPriDalogBindingImpl;
import com.rentenex.vvdig.databinding.ManuscripPopupAdapterBindingImpl;
import com.rentenex.vvdig.databinding.MeFragmentBindingImpl;
import com.rentenex.vvdig.databinding.MeFragmentItemBindingImpl;
import com.rentenex.vvdig.databinding.MeItemViewpagerBindingImpl;
import com.rentenex.vvdig.databinding.MemberItemBindingImpl;
import com.rentenex.vvdig.databinding.MessageDoingsItemBindingImpl;
import com.rentenex.vvdig.databinding.MessageFragmentBindingImpl;
import com.rentenex.vvdig.databinding.MessageRecomItemBindingImpl;
import com.rentenex.vvdig.databinding.MessageUserItemBindingImpl;
import com.rentenex.vvdig.databinding.MyRecyHeaderBindingImpl;
import com.rentenex.vvdig.databinding.PopupTransferTheManuscriptBindingImpl;
import com.rentenex.vvdig.databinding.RecycImgRatioItemBindingImpl;
import com.rentenex.vvdig.databinding.TemplateChooseAdapterBindingImpl;
import com.rentenex.vvdig.databinding.TextAudioSelectItemBindingImpl;
import com.rentenex.vvdig.databinding.TextToAudioListItemBindingImpl;
import com.rentenex.vvdig.databinding.TranFileExportDialogBindingImpl;
import com.rentenex.vvdig.databinding.TranFileHisItemBindingImpl;
import com.rentenex.vvdig.databinding.TranFileHisItemSwipeBindingImpl;
import com.rentenex.vvdig.databinding.TranFileMainDialogBindingImpl;
import com.rentenex.vvdig.databinding.TranFileResultDialogBindingImpl;
import com.rentenex.vvdig.databinding.TranPhotoListItemBindingImpl;
import com.rentenex.vvdig.databinding.TranRealRecyItemBindingImpl;
import com.rentenex.vvdig.databinding.TranRealResuletItemBindingImpl;
import com.rentenex.vvdig.databinding.TranRealResultPopBindingImpl;
import com.rentenex.vvdig.databinding.TranSelectItemBindingImpl;
import com.rentenex.vvdig.databinding.TranSelectLanguageDialogBindingImpl;
import com.rentenex.vvdig.databinding.TranSuspenDialogBindingImpl;
import com.rentenex.vvdig.databinding.TranVoiceListDialogBindingImpl;
import com.rentenex.vvdig.databinding.TranVoiceListItemBindingImpl;
import com.rentenex.vvdig.databinding.TranslationTextHisItemBindingImpl;
import com.rentenex.vvdig.databinding.TranslationTitleBarBindingImpl;
import com.rentenex.vvdig.databinding.UpPopupLayoutBindingImpl;
import com.rentenex.vvdig.databinding.WorkReplyItemBindingImpl;
import com.rentenex.vvdig.databinding.YsMainListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper keeps no instance fields, so any two instances give identical answers. Everything it
 * knows lives in the static tables and the four switch-based helper methods. Each lookup therefore
 * depends only on its arguments, never on earlier calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because getDataBinder treats a lookup result of 0 as "layout not
   * handled here". SparseIntArray.get returns 0 for a key it does not hold. Giving any layout the
   * id 0 would make that layout quietly yield null instead of a binding. The ids run without gaps
   * up to 173, which keeps every id inside one of the four 50-wide buckets that getDataBinder
   * dispatches on.
   */
  private static final int LAYOUT_ACTIVITYAUDIOCLONE = 1;

  /**
   * Local id 2, like every id from 1 to 50, is dispatched to internalGetViewDataBinding0, since (2
   * - 1) / 50 = 0 in integer division.
   */
  private static final int LAYOUT_ACTIVITYAUDIOIMPORT = 2;

  private static final int LAYOUT_ACTIVITYCAMERA = 3;

  private static final int LAYOUT_ACTIVITYCANCELLATION = 4;

  private static final int LAYOUT_ACTIVITYCODE = 5;

  private static final int LAYOUT_ACTIVITYCROP = 6;

  private static final int LAYOUT_ACTIVITYCROPIMAGE = 7;

  private static final int LAYOUT_ACTIVITYDIGITALHUMANCLONE = 8;

  private static final int LAYOUT_ACTIVITYDIGITALHUMANVIDEO = 9;

  private static final int LAYOUT_ACTIVITYDOCUMENTEDIT = 10;

  private static final int LAYOUT_ACTIVITYDOINGDETAIL = 11;

  private static final int LAYOUT_ACTIVITYDOINGS = 12;

  private static final int LAYOUT_ACTIVITYEDITUSERINTRODUCTION = 13;

  private static final int LAYOUT_ACTIVITYEDITUSERNAME = 14;

  private static final int LAYOUT_ACTIVITYFOLLOWANDFANS = 15;

  private static final int LAYOUT_ACTIVITYGENERATEAUDIOLIST = 16;

  private static final int LAYOUT_ACTIVITYGENERATEVIDEO = 17;

  private static final int LAYOUT_ACTIVITYHANDWRITINGTOPDF = 18;

  private static final int LAYOUT_ACTIVITYHOMEALL = 19;

  private static final int LAYOUT_ACTIVITYIMAGEIDENTIFY = 20;

  private static final int LAYOUT_ACTIVITYIMAGEPARSE = 21;

  private static final int LAYOUT_ACTIVITYIMAGETOOL = 22;

  private static final int LAYOUT_ACTIVITYIMAGINE = 23;

  private static final int LAYOUT_ACTIVITYIMAGINERESULT = 24;

  private static final int LAYOUT_ACTIVITYIMGETOWORD = 25;

  private static final int LAYOUT_ACTIVITYINPUTCODE = 26;

  /**
   * Local id 27 falls in the first bucket: (27 - 1) / 50 = 26 / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYINSPIRATION = 27;

  private static final int LAYOUT_ACTIVITYLEGALASSISTANT = 28;

  private static final int LAYOUT_ACTIVITYLEGALCHAT = 29;

  private static final int LAYOUT_ACTIVITYLEGALSEARCH = 30;

  private static final int LAYOUT_ACTIVITYLOGIN = 31;

  /**
   * activity_main gets local id 32, so its binding is built in internalGetViewDataBinding0 because
   * (32 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 32;

  private static final int LAYOUT_ACTIVITYMANUSCRIPT = 33;

  private static final int LAYOUT_ACTIVITYMANUSCRIPTDRAFTING = 34;

  private static final int LAYOUT_ACTIVITYMEMBER = 35;

  private static final int LAYOUT_ACTIVITYMEMBEROPEN = 36;

  private static final int LAYOUT_ACTIVITYMENUSCRIPTDRAFTINGDESCRIBE = 37;

  private static final int LAYOUT_ACTIVITYMODIFYREQUIREMENT = 38;

  private static final int LAYOUT_ACTIVITYPDFHISTORY = 39;

  private static final int LAYOUT_ACTIVITYRECORDING = 40;

  private static final int LAYOUT_ACTIVITYREGISTER = 41;

  private static final int LAYOUT_ACTIVITYREPORT = 42;

  private static final int LAYOUT_ACTIVITYSEARCH = 43;

  private static final int LAYOUT_ACTIVITYSET = 44;

  private static final int LAYOUT_ACTIVITYSETTING = 45;

  private static final int LAYOUT_ACTIVITYTEMPLATECHOOSE = 46;

  private static final int LAYOUT_ACTIVITYTEXTTOAUDIO = 47;

  private static final int LAYOUT_ACTIVITYTEXTTOAUDIOCONFIG = 48;

  private static final int LAYOUT_ACTIVITYTEXTTOAUDIOLIST = 49;

  /**
   * Local id 50 is the last id of the first bucket: (50 - 1) / 50 = 0, so its case must stay
   * inside internalGetViewDataBinding0. Moving that case to another helper would leave it
   * unreachable, and getDataBinder would then return null for this layout.
   */
  private static final int LAYOUT_ACTIVITYTEXTTOAUDIOSELECT = 50;

  /**
   * Local id 51 opens the second bucket: (51 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1. Ids 51 through 100 all share that helper.
   */
  private static final int LAYOUT_ACTIVITYTRANEDIT = 51;

  private static final int LAYOUT_ACTIVITYTRANFILEHIS = 52;

  private static final int LAYOUT_ACTIVITYTRANFILEMAIN = 53;

  private static final int LAYOUT_ACTIVITYTRANFILERESULT = 54;

  private static final int LAYOUT_ACTIVITYTRANPHOTOLIST = 55;

  private static final int LAYOUT_ACTIVITYTRANPHOTOLISTRES = 56;

  private static final int LAYOUT_ACTIVITYTRANPHOTORESULT = 57;

  private static final int LAYOUT_ACTIVITYTRANREALLIST = 58;

  private static final int LAYOUT_ACTIVITYTRANREALMAIN = 59;

  private static final int LAYOUT_ACTIVITYTRANREALRESULT = 60;

  private static final int LAYOUT_ACTIVITYTRANTEXTRESULT = 61;

  private static final int LAYOUT_ACTIVITYTRANVOICELIST = 62;

  private static final int LAYOUT_ACTIVITYTRANVOICEMAIN = 63;

  private static final int LAYOUT_ACTIVITYTRANVOICEPLAY = 64;

  private static final int LAYOUT_ACTIVITYTRANVOICEUPDATA = 65;

  private static final int LAYOUT_ACTIVITYTRANSLATIONMAIN = 66;

  private static final int LAYOUT_ACTIVITYTRANSLATIONPHOTO = 67;

  private static final int LAYOUT_ACTIVITYTRANSLATIONTEXT = 68;

  private static final int LAYOUT_ACTIVITYTRANSLATIONTEXTLIST = 69;

  private static final int LAYOUT_ACTIVITYUSERINFO = 70;

  private static final int LAYOUT_ACTIVITYVERBATIM = 71;

  private static final int LAYOUT_ACTIVITYVIDEOTOTEXT = 72;

  private static final int LAYOUT_ACTIVITYWEB = 73;

  private static final int LAYOUT_ACTIVITYWORKDETAILS = 74;

  private static final int LAYOUT_ACTIVITYWORKS = 75;

  private static final int LAYOUT_ACTIVITYWRITINGRECORDS = 76;

  /**
   * Local id 77 is the last of the activity_* layouts. The adapter_* layouts continue straight on
   * from 78, and the bucket boundary at 100 ignores these name groups.
   */
  private static final int LAYOUT_ACTIVITYWXQQIMPROT = 77;

  /**
   * Local id 78 stays in the second bucket, since (78 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ADAPTERAUDIOSELECT = 78;

  private static final int LAYOUT_ADAPTERDIGITALHUMANITEM = 79;

  private static final int LAYOUT_ADAPTERDIGITALHUMANVIDEOITEM = 80;

  private static final int LAYOUT_ADAPTERIMAGEANDVIDEO = 81;

  private static final int LAYOUT_ADAPTERIMAGECROP = 82;

  private static final int LAYOUT_ADAPTERIMAGEPARSE = 83;

  private static final int LAYOUT_ADAPTERIMGTOWORDITEM = 84;

  private static final int LAYOUT_ADAPTERMEMBERRIGHTS = 85;

  private static final int LAYOUT_ADAPTERMEMBERSHIP = 86;

  private static final int LAYOUT_ALLTOOLSFRAGMENT = 87;

  private static final int LAYOUT_ALLTOOLSITEM = 88;

  private static final int LAYOUT_APPTITLEBAR = 89;

  private static final int LAYOUT_COMMENTCONTAINERITEM = 90;

  private static final int LAYOUT_DEFINITIONPOPUPLAYOUT = 91;

  private static final int LAYOUT_DIALOGEDTNAME = 92;

  private static final int LAYOUT_DIALOGIMAGINERESULT = 93;

  private static final int LAYOUT_DIALOGPAY = 94;

  private static final int LAYOUT_DIALOGPERMISSIONTIP = 95;

  private static final int LAYOUT_DIALOGSCORE = 96;

  private static final int LAYOUT_DOINGITEM = 97;

  private static final int LAYOUT_DRAWERCONVERSATIONHISTORY = 98;

  private static final int LAYOUT_EMPTYVIEW = 99;

  /**
   * Local id 100 closes the second bucket, because (100 - 1) / 50 = 99 / 50 = 1 still selects
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FLOWITEM = 100;

  /**
   * Local id 101 starts the third bucket: (101 - 1) / 50 = 2. This id and every id up to 150 are
   * built in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FOLLOWANDFANSITEM = 101;

  private static final int LAYOUT_FOLLOWITEMVIEWPAGER = 102;

  private static final int LAYOUT_FOLLOWVIEW = 103;

  private static final int LAYOUT_FRAGMENTAUDIO = 104;

  private static final int LAYOUT_FRAGMENTDOC = 105;

  private static final int LAYOUT_FRAGMENTFILE = 106;

  private static final int LAYOUT_FRAGMENTLOCALFILE = 107;

  private static final int LAYOUT_FRAGMENTPODCAST = 108;

  private static final int LAYOUT_FRAGMENTTEMPLATE = 109;

  private static final int LAYOUT_FRAGMENTUSER = 110;

  private static final int LAYOUT_FRAGMENTVERBATIM = 111;

  private static final int LAYOUT_FRAGMENTWECHATQQ = 112;

  private static final int LAYOUT_GENERATEAUDIOLISTITEM = 113;

  private static final int LAYOUT_HOMEFRAGMENT = 114;

  private static final int LAYOUT_HOMELISTITEM = 115;

  private static final int LAYOUT_HOMEWORDLISTITEM = 116;

  private static final int LAYOUT_HOTITEM = 117;

  private static final int LAYOUT_IMAGINEFRAGMENT = 118;

  private static final int LAYOUT_ITEMAUDIO = 119;

  private static final int LAYOUT_ITEMCHATMESSAGE = 120;

  private static final int LAYOUT_ITEMCONVERSATION = 121;

  private static final int LAYOUT_ITEMCONVERSATIONGROUP = 122;

  private static final int LAYOUT_ITEMCROPIMAGE = 123;

  private static final int LAYOUT_ITEMDEFINITION = 124;

  private static final int LAYOUT_ITEMDOCUMENTPAGE = 125;

  private static final int LAYOUT_ITEMDOCUMENTPREVIEW = 126;

  private static final int LAYOUT_ITEMHISTORYGENERATION = 127;

  private static final int LAYOUT_ITEMIMAGEPICKER = 128;

  private static final int LAYOUT_ITEMIMGE = 129;

  private static final int LAYOUT_ITEMLEGALCHATMESSAGECOMBINED = 130;

  private static final int LAYOUT_ITEMLOCALFILE = 131;

  private static final int LAYOUT_ITEMMODE = 132;

  private static final int LAYOUT_ITEMSEARCHHISTORYTAG = 133;

  private static final int LAYOUT_ITEMSEARCHRESULT = 134;

  /**
   * item_video gets 135 and item_video1 gets 136. The two layouts are separate entries with
   * separate binding classes and tag strings, so they must keep separate ids.
   */
  private static final int LAYOUT_ITEMVIDEO = 135;

  private static final int LAYOUT_ITEMVIDEO1 = 136;

  private static final int LAYOUT_ITEMVIEWPAGER = 137;

  private static final int LAYOUT_LAYOUTSEARCH = 138;

  private static final int LAYOUT_LOGINPRIDALOG = 139;

  private static final int LAYOUT_MANUSCRIPPOPUPADAPTER = 140;

  private static final int LAYOUT_MEFRAGMENT = 141;

  private static final int LAYOUT_MEFRAGMENTITEM = 142;

  private static final int LAYOUT_MEITEMVIEWPAGER = 143;

  private static final int LAYOUT_MEMBERITEM = 144;

  private static final int LAYOUT_MESSAGEDOINGSITEM = 145;

  private static final int LAYOUT_MESSAGEFRAGMENT = 146;

  private static final int LAYOUT_MESSAGERECOMITEM = 147;

  private static final int LAYOUT_MESSAGEUSERITEM = 148;

  private static final int LAYOUT_MYRECYHEADER = 149;

  /**
   * Local id 150 is the last of the third bucket: (150 - 1) / 50 = 149 / 50 = 2.
   */
  private static final int LAYOUT_POPUPTRANSFERTHEMANUSCRIPT = 150;

  /**
   * Local id 151 begins the fourth and final bucket: (151 - 1) / 50 = 3. That bucket is handled by
   * internalGetViewDataBinding3, which covers 151 through 173, 23 layouts in all.
   */
  private static final int LAYOUT_RECYCIMGRATIOITEM = 151;

  private static final int LAYOUT_TEMPLATECHOOSEADAPTER = 152;

  private static final int LAYOUT_TEXTAUDIOSELECTITEM = 153;

  private static final int LAYOUT_TEXTTOAUDIOLISTITEM = 154;

  private static final int LAYOUT_TRANFILEEXPORTDIALOG = 155;

  private static final int LAYOUT_TRANFILEHISITEM = 156;

  private static final int LAYOUT_TRANFILEHISITEMSWIPE = 157;

  private static final int LAYOUT_TRANFILEMAINDIALOG = 158;

  private static final int LAYOUT_TRANFILERESULTDIALOG = 159;

  private static final int LAYOUT_TRANPHOTOLISTITEM = 160;

  private static final int LAYOUT_TRANREALRECYITEM = 161;

  private static final int LAYOUT_TRANREALRESULETITEM = 162;

  private static final int LAYOUT_TRANREALRESULTPOP = 163;

  private static final int LAYOUT_TRANSELECTITEM = 164;

  private static final int LAYOUT_TRANSELECTLANGUAGEDIALOG = 165;

  /**
   * Declaration order here does not follow the numbers: 169 and 170 are declared before 166, 167
   * and 168. Only the values matter. The static block registers the layouts with these values, and
   * internalGetViewDataBinding3 lists its cases in numeric order, tran_suspen_dialog (166) before
   * translation_text_his_item (169).
   */
  private static final int LAYOUT_TRANSLATIONTEXTHISITEM = 169;

  private static final int LAYOUT_TRANSLATIONTITLEBAR = 170;

  /**
   * The value 166 sits between 165 and 167 numerically even though it is declared after 169 and
   * 170. The range from 151 to 173 therefore stays free of gaps and duplicates.
   */
  private static final int LAYOUT_TRANSUSPENDIALOG = 166;

  private static final int LAYOUT_TRANVOICELISTDIALOG = 167;

  private static final int LAYOUT_TRANVOICELISTITEM = 168;

  private static final int LAYOUT_UPPOPUPLAYOUT = 171;

  private static final int LAYOUT_WORKREPLYITEM = 172;

  /**
   * 173 is the highest local id and equals the number of layouts, matching the capacities given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. (173 - 1) / 50 = 3, so it still lands
   * in the last helper. An id of 201 or more would give 4, for which getDataBinder has no case, so
   * such a layout would yield null.
   */
  private static final int LAYOUT_YSMAINLISTITEM = 173;

  /**
   * Maps R.layout resource ids to the local ids above. The constructor argument only presizes the
   * array for 173 entries. The array is written only in the static initializer that follows, which
   * the JVM runs once before any method of this class can use it, and is only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(173);

  static {
    // Every layout that should get a binding from getDataBinder needs one put here. A layout left
    // out makes get return 0, and getDataBinder then returns null for it. Two layouts given the
    // same local id would both reach the same switch case, whose tag check accepts only one of
    // them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_clone, LAYOUT_ACTIVITYAUDIOCLONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_import, LAYOUT_ACTIVITYAUDIOIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancellation, LAYOUT_ACTIVITYCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code, LAYOUT_ACTIVITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop, LAYOUT_ACTIVITYCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_image, LAYOUT_ACTIVITYCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_human_clone, LAYOUT_ACTIVITYDIGITALHUMANCLONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_human_video, LAYOUT_ACTIVITYDIGITALHUMANVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_edit, LAYOUT_ACTIVITYDOCUMENTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doing_detail, LAYOUT_ACTIVITYDOINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doings, LAYOUT_ACTIVITYDOINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_introduction, LAYOUT_ACTIVITYEDITUSERINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_name, LAYOUT_ACTIVITYEDITUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_and_fans, LAYOUT_ACTIVITYFOLLOWANDFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generate_audio_list, LAYOUT_ACTIVITYGENERATEAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generate_video, LAYOUT_ACTIVITYGENERATEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_handwriting_to_pdf, LAYOUT_ACTIVITYHANDWRITINGTOPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_all, LAYOUT_ACTIVITYHOMEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_identify, LAYOUT_ACTIVITYIMAGEIDENTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_parse, LAYOUT_ACTIVITYIMAGEPARSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_tool, LAYOUT_ACTIVITYIMAGETOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_imagine, LAYOUT_ACTIVITYIMAGINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_imagine_result, LAYOUT_ACTIVITYIMAGINERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_imge_to_word, LAYOUT_ACTIVITYIMGETOWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_code, LAYOUT_ACTIVITYINPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inspiration, LAYOUT_ACTIVITYINSPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_legal_assistant, LAYOUT_ACTIVITYLEGALASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_legal_chat, LAYOUT_ACTIVITYLEGALCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_legal_search, LAYOUT_ACTIVITYLEGALSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // activity_main registers with local id 32, which the round trip through getLayoutId and
    // getDataBinder uses as its worked case further below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manuscript, LAYOUT_ACTIVITYMANUSCRIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manuscript_drafting, LAYOUT_ACTIVITYMANUSCRIPTDRAFTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_open, LAYOUT_ACTIVITYMEMBEROPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menuscript_drafting_describe, LAYOUT_ACTIVITYMENUSCRIPTDRAFTINGDESCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_requirement, LAYOUT_ACTIVITYMODIFYREQUIREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_history, LAYOUT_ACTIVITYPDFHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recording, LAYOUT_ACTIVITYRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template_choose, LAYOUT_ACTIVITYTEMPLATECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_to_audio, LAYOUT_ACTIVITYTEXTTOAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_to_audio_config, LAYOUT_ACTIVITYTEXTTOAUDIOCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_to_audio_list, LAYOUT_ACTIVITYTEXTTOAUDIOLIST);
    // Last entry of the first bucket, local id 50, handled by internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_to_audio_select, LAYOUT_ACTIVITYTEXTTOAUDIOSELECT);
    // First entry of the second bucket, local id 51, handled by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tran_edit, LAYOUT_ACTIVITYTRANEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tran_file_his, LAYOUT_ACTIVITYTRANFILEHIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tran_file_main, LAYOUT_ACTIVITYTRANFILEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tran_file_result, LAYOUT_ACTIVITYTRANFILERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tran_photo_list, LAYOUT_ACTIVITYTRANPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tran_photo_list_res, LAYOUT_ACTIVITYTRANPHOTOLISTRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tran_photo_result, LAYOUT_ACTIVITYTRANPHOTORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tran_real_list, LAYOUT_ACTIVITYTRANREALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tran_real_main, LAYOUT_ACTIVITYTRANREALMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tran_real_result, LAYOUT_ACTIVITYTRANREALRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tran_text_result, LAYOUT_ACTIVITYTRANTEXTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tran_voice_list, LAYOUT_ACTIVITYTRANVOICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tran_voice_main, LAYOUT_ACTIVITYTRANVOICEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tran_voice_play, LAYOUT_ACTIVITYTRANVOICEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tran_voice_updata, LAYOUT_ACTIVITYTRANVOICEUPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translation_main, LAYOUT_ACTIVITYTRANSLATIONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translation_photo, LAYOUT_ACTIVITYTRANSLATIONPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translation_text, LAYOUT_ACTIVITYTRANSLATIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translation_text_list, LAYOUT_ACTIVITYTRANSLATIONTEXTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verbatim, LAYOUT_ACTIVITYVERBATIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_to_text, LAYOUT_ACTIVITYVIDEOTOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_work_details, LAYOUT_ACTIVITYWORKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_works, LAYOUT_ACTIVITYWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_writing_records, LAYOUT_ACTIVITYWRITINGRECORDS);
    // Local id 77 here, the last activity_* entry. The adapter_* entries that follow keep counting
    // upward without a gap.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_qq_improt, LAYOUT_ACTIVITYWXQQIMPROT);
    // Local id 78, still in the second bucket because (78 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_audio_select, LAYOUT_ADAPTERAUDIOSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_digital_human_item, LAYOUT_ADAPTERDIGITALHUMANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_digital_human_video_item, LAYOUT_ADAPTERDIGITALHUMANVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_image_and_video, LAYOUT_ADAPTERIMAGEANDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_image_crop, LAYOUT_ADAPTERIMAGECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_image_parse, LAYOUT_ADAPTERIMAGEPARSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_img_to_word_item, LAYOUT_ADAPTERIMGTOWORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_member_rights, LAYOUT_ADAPTERMEMBERRIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_membership, LAYOUT_ADAPTERMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_tools_fragment, LAYOUT_ALLTOOLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_tools_item, LAYOUT_ALLTOOLSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_title_bar, LAYOUT_APPTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_container_item, LAYOUT_COMMENTCONTAINERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.definition_popup_layout, LAYOUT_DEFINITIONPOPUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edt_name, LAYOUT_DIALOGEDTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_imagine_result, LAYOUT_DIALOGIMAGINERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay, LAYOUT_DIALOGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_tip, LAYOUT_DIALOGPERMISSIONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_score, LAYOUT_DIALOGSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doing_item, LAYOUT_DOINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_conversation_history, LAYOUT_DRAWERCONVERSATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flow_item, LAYOUT_FLOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_and_fans_item, LAYOUT_FOLLOWANDFANSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_item_viewpager, LAYOUT_FOLLOWITEMVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_view, LAYOUT_FOLLOWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio, LAYOUT_FRAGMENTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_doc, LAYOUT_FRAGMENTDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file, LAYOUT_FRAGMENTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_file, LAYOUT_FRAGMENTLOCALFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_podcast, LAYOUT_FRAGMENTPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template, LAYOUT_FRAGMENTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verbatim, LAYOUT_FRAGMENTVERBATIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wechat_qq, LAYOUT_FRAGMENTWECHATQQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generate_audio_list_item, LAYOUT_GENERATEAUDIOLISTITEM);
    // home_fragment registers with local id 114, so getDataBinder computes (114 - 1) / 50 = 2 and
    // builds it in internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_list_item, LAYOUT_HOMELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_word_list_item, LAYOUT_HOMEWORDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hot_item, LAYOUT_HOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.imagine_fragment, LAYOUT_IMAGINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio, LAYOUT_ITEMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_message, LAYOUT_ITEMCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation, LAYOUT_ITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_group, LAYOUT_ITEMCONVERSATIONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crop_image, LAYOUT_ITEMCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_definition, LAYOUT_ITEMDEFINITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_page, LAYOUT_ITEMDOCUMENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_preview, LAYOUT_ITEMDOCUMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_generation, LAYOUT_ITEMHISTORYGENERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_picker, LAYOUT_ITEMIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_imge, LAYOUT_ITEMIMGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_legal_chat_message_combined, LAYOUT_ITEMLEGALCHATMESSAGECOMBINED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_file, LAYOUT_ITEMLOCALFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mode, LAYOUT_ITEMMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history_tag, LAYOUT_ITEMSEARCHHISTORYTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    // item_video is put before item_video1, matching their values 135 and 136.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video1, LAYOUT_ITEMVIDEO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager, LAYOUT_ITEMVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search, LAYOUT_LAYOUTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_pri_dalog, LAYOUT_LOGINPRIDALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manuscrip_popup_adapter, LAYOUT_MANUSCRIPPOPUPADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_fragment, LAYOUT_MEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_fragment_item, LAYOUT_MEFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_item_viewpager, LAYOUT_MEITEMVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_item, LAYOUT_MEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_doings_item, LAYOUT_MESSAGEDOINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment, LAYOUT_MESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_recom_item, LAYOUT_MESSAGERECOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_user_item, LAYOUT_MESSAGEUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_recy_header, LAYOUT_MYRECYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_transfer_the_manuscript, LAYOUT_POPUPTRANSFERTHEMANUSCRIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyc_img_ratio_item, LAYOUT_RECYCIMGRATIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_choose_adapter, LAYOUT_TEMPLATECHOOSEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_audio_select_item, LAYOUT_TEXTAUDIOSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_to_audio_list_item, LAYOUT_TEXTTOAUDIOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tran_file_export_dialog, LAYOUT_TRANFILEEXPORTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tran_file_his_item, LAYOUT_TRANFILEHISITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tran_file_his_item_swipe, LAYOUT_TRANFILEHISITEMSWIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tran_file_main_dialog, LAYOUT_TRANFILEMAINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tran_file_result_dialog, LAYOUT_TRANFILERESULTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tran_photo_list_item, LAYOUT_TRANPHOTOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tran_real_recy_item, LAYOUT_TRANREALRECYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tran_real_resulet_item, LAYOUT_TRANREALRESULETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tran_real_result_pop, LAYOUT_TRANREALRESULTPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tran_select_item, LAYOUT_TRANSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tran_select_language_dialog, LAYOUT_TRANSELECTLANGUAGEDIALOG);
    // The three tran_* entries receive 166 to 168 and follow tran_select_language_dialog at 165.
    // The put calls here therefore run in numeric order even where the constant declarations do
    // not.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tran_suspen_dialog, LAYOUT_TRANSUSPENDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tran_voice_list_dialog, LAYOUT_TRANVOICELISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tran_voice_list_item, LAYOUT_TRANVOICELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.translation_text_his_item, LAYOUT_TRANSLATIONTEXTHISITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.translation_title_bar, LAYOUT_TRANSLATIONTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.up_popup_layout, LAYOUT_UPPOPUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.work_reply_item, LAYOUT_WORKREPLYITEM);
    // Last put, for local id 173, the highest value in the table. After this line the array holds
    // 173 entries and is never modified again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ys_main_list_item, LAYOUT_YSMAINLISTITEM);
  }

  /**
   * Builds bindings for local ids 1 to 50. getDataBinder guarantees that internalId lies in that
   * range and that tag is not null. A listed id whose tag equals the expected string returns a new
   * BindingImpl constructed with the given component and view. A listed id with any other tag
   * throws IllegalArgumentException. An id not listed here falls through the switch and yields
   * null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels are the compile-time constants above, so the switch compares plain int
    // values. Every case body either returns or throws, so no case can fall through into the next
    // one.
    switch(internalId) {
      case  LAYOUT_ACTIVITYAUDIOCLONE:
        {
          // equals is invoked on the string literal rather than on tag, so a tag of any type can
          // be compared without a cast. A non-String tag, such as an Integer, simply compares
          // unequal and leads to the exception below.
          if ("layout/activity_audio_clone_0".equals(tag)) {
            // The BindingImpl receives the caller's DataBindingComponent and the same root view
            // whose tag was just checked. Each call constructs a new object, so nothing is shared
            // between two views inflated from the same layout.
            return new ActivityAudioCloneBindingImpl(component, view);
          }
          // The message appends the received tag through string concatenation, which calls its
          // toString. A view carrying the wrong layout's tag therefore shows that foreign tag
          // verbatim in the exception text, next to the layout this case expected.
          throw new IllegalArgumentException("The tag for activity_audio_clone is invalid. Received: " + tag);
        }
      // Local id 2: (2 - 1) / 50 = 0 routes it here. The only accepted tag is the exact literal
      // tested below, since String.equals compares case-sensitively and character by character.
      case  LAYOUT_ACTIVITYAUDIOIMPORT:
        {
          if ("layout/activity_audio_import_0".equals(tag)) {
            return new ActivityAudioImportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_import is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYCAMERA:
        {
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYCANCELLATION:
        {
          if ("layout/activity_cancellation_0".equals(tag)) {
            return new ActivityCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancellation is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYCODE:
        {
          if ("layout/activity_code_0".equals(tag)) {
            return new ActivityCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYCROP:
        {
          if ("layout/activity_crop_0".equals(tag)) {
            return new ActivityCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYCROPIMAGE:
        {
          if ("layout/activity_crop_image_0".equals(tag)) {
            return new ActivityCropImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYDIGITALHUMANCLONE:
        {
          if ("layout/activity_digital_human_clone_0".equals(tag)) {
            return new ActivityDigitalHumanCloneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_digital_human_clone is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYDIGITALHUMANVIDEO:
        {
          if ("layout/activity_digital_human_video_0".equals(tag)) {
            return new ActivityDigitalHumanVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_digital_human_video is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYDOCUMENTEDIT:
        {
          if ("layout/activity_document_edit_0".equals(tag)) {
            return new ActivityDocumentEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_document_edit is invalid. Received: " + tag);
        }
      // For local id 11, (11 - 1) / 50 = 0 sends the call here. The check below then requires tag
      // to be exactly "layout/activity_doing_detail_0", and a tag naming any other layout is
      // rejected with IllegalArgumentException.
      case  LAYOUT_ACTIVITYDOINGDETAIL:
        {
          if ("layout/activity_doing_detail_0".equals(tag)) {
            return new ActivityDoingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doing_detail is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYDOINGS:
        {
          if ("layout/activity_doings_0".equals(tag)) {
            return new ActivityDoingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doings is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYEDITUSERINTRODUCTION:
        {
          if ("layout/activity_edit_user_introduction_0".equals(tag)) {
            return new ActivityEditUserIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_introduction is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYEDITUSERNAME:
        {
          if ("layout/activity_edit_user_name_0".equals(tag)) {
            return new ActivityEditUserNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_name is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYFOLLOWANDFANS:
        {
          if ("layout/activity_follow_and_fans_0".equals(tag)) {
            return new ActivityFollowAndFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_and_fans is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYGENERATEAUDIOLIST:
        {
          if ("layout/activity_generate_audio_list_0".equals(tag)) {
            return new ActivityGenerateAudioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generate_audio_list is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYGENERATEVIDEO:
        {
          if ("layout/activity_generate_video_0".equals(tag)) {
            return new ActivityGenerateVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generate_video is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYHANDWRITINGTOPDF:
        {
          if ("layout/activity_handwriting_to_pdf_0".equals(tag)) {
            return new ActivityHandwritingToPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_handwriting_to_pdf is invalid. Received: " + tag);
        }
      // Local id 19 reaches this case because (19 - 1) / 50 = 18 / 50 = 0.
      case  LAYOUT_ACTIVITYHOMEALL:
        {
          if ("layout/activity_home_all_0".equals(tag)) {
            return new ActivityHomeAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_all is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYIMAGEIDENTIFY:
        {
          if ("layout/activity_image_identify_0".equals(tag)) {
            return new ActivityImageIdentifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_identify is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYIMAGEPARSE:
        {
          if ("layout/activity_image_parse_0".equals(tag)) {
            return new ActivityImageParseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_parse is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYIMAGETOOL:
        {
          if ("layout/activity_image_tool_0".equals(tag)) {
            return new ActivityImageToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_tool is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYIMAGINE:
        {
          if ("layout/activity_imagine_0".equals(tag)) {
            return new ActivityImagineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_imagine is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYIMAGINERESULT:
        {
          if ("layout/activity_imagine_result_0".equals(tag)) {
            return new ActivityImagineResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_imagine_result is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYIMGETOWORD:
        {
          if ("layout/activity_imge_to_word_0".equals(tag)) {
            return new ActivityImgeToWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_imge_to_word is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYINPUTCODE:
        {
          if ("layout/activity_input_code_0".equals(tag)) {
            return new ActivityInputCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_code is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYINSPIRATION:
        {
          if ("layout/activity_inspiration_0".equals(tag)) {
            return new ActivityInspirationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inspiration is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYLEGALASSISTANT:
        {
          if ("layout/activity_legal_assistant_0".equals(tag)) {
            return new ActivityLegalAssistantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_legal_assistant is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYLEGALCHAT:
        {
          if ("layout/activity_legal_chat_0".equals(tag)) {
            return new ActivityLegalChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_legal_chat is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYLEGALSEARCH:
        {
          if ("layout/activity_legal_search_0".equals(tag)) {
            return new ActivityLegalSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_legal_search is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYLOGIN:
        {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
      // Local id 32: (32 - 1) / 50 = 0. A view tagged "layout/activity_main_0" returns a new
      // ActivityMainBindingImpl. A view tagged, say, "layout/activity_login_0" but passed with
      // this layout's id throws, because the login tag belongs to local id 31.
      case  LAYOUT_ACTIVITYMAIN:
        {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYMANUSCRIPT:
        {
          if ("layout/activity_manuscript_0".equals(tag)) {
            return new ActivityManuscriptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manuscript is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYMANUSCRIPTDRAFTING:
        {
          if ("layout/activity_manuscript_drafting_0".equals(tag)) {
            return new ActivityManuscriptDraftingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manuscript_drafting is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYMEMBER:
        {
          if ("layout/activity_member_0".equals(tag)) {
            return new ActivityMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYMEMBEROPEN:
        {
          if ("layout/activity_member_open_0".equals(tag)) {
            return new ActivityMemberOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_open is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYMENUSCRIPTDRAFTINGDESCRIBE:
        {
          if ("layout/activity_menuscript_drafting_describe_0".equals(tag)) {
            return new ActivityMenuscriptDraftingDescribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menuscript_drafting_describe is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYMODIFYREQUIREMENT:
        {
          if ("layout/activity_modify_requirement_0".equals(tag)) {
            return new ActivityModifyRequirementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_requirement is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYPDFHISTORY:
        {
          if ("layout/activity_pdf_history_0".equals(tag)) {
            return new ActivityPdfHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_history is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYRECORDING:
        {
          if ("layout/activity_recording_0".equals(tag)) {
            return new ActivityRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recording is invalid. Received: " + tag);
        }
      // Local id 41 sits in the same bucket as its neighbors, since (41 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYREGISTER:
        {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYREPORT:
        {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYSEARCH:
        {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYSET:
        {
          if ("layout/activity_set_0".equals(tag)) {
            return new ActivitySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYSETTING:
        {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYTEMPLATECHOOSE:
        {
          if ("layout/activity_template_choose_0".equals(tag)) {
            return new ActivityTemplateChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_choose is invalid. Received: " + tag);
        }
      // Local id 47: (47 - 1) / 50 = 46 / 50 = 0.
      case  LAYOUT_ACTIVITYTEXTTOAUDIO:
        {
          if ("layout/activity_text_to_audio_0".equals(tag)) {
            return new ActivityTextToAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_to_audio is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYTEXTTOAUDIOCONFIG:
        {
          if ("layout/activity_text_to_audio_config_0".equals(tag)) {
            return new ActivityTextToAudioConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_to_audio_config is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYTEXTTOAUDIOLIST:
        {
          if ("layout/activity_text_to_audio_list_0".equals(tag)) {
            return new ActivityTextToAudioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_to_audio_list is invalid. Received: " + tag);
        }
      // Last case of this helper. Local id 50 reaches it because (50 - 1) / 50 = 0, while 51
      // already goes to internalGetViewDataBinding1.
      case  LAYOUT_ACTIVITYTEXTTOAUDIOSELECT:
        {
          if ("layout/activity_text_to_audio_select_0".equals(tag)) {
            return new ActivityTextToAudioSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_to_audio_select is invalid. Received: " + tag);
        }
    }
    // Reached only for an internalId without a case in this switch. getDataBinder never passes
    // such an id here, because its division picks this helper only for ids 1 to 50, and each of
    // those has a case above.
    return null;
  }

  /**
   * Builds bindings for local ids 51 to 100, under the same contract as
   * internalGetViewDataBinding0. An exact tag match returns a new BindingImpl, a mismatched tag
   * throws IllegalArgumentException, and an unlisted id returns null. getDataBinder has already
   * rejected a null tag before calling.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Local id 51 is the smallest id that selects this helper: (51 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYTRANEDIT:
        {
          if ("layout/activity_tran_edit_0".equals(tag)) {
            // A new binding is built for this view on every matching call; the mapper itself keeps
            // no reference to it.
            return new ActivityTranEditBindingImpl(component, view);
          }
          // As in the other helpers, the exception message pairs the expected layout name with
          // whatever tag the view actually carried.
          throw new IllegalArgumentException("The tag for activity_tran_edit is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYTRANFILEHIS:
        {
          if ("layout/activity_tran_file_his_0".equals(tag)) {
            return new ActivityTranFileHisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tran_file_his is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYTRANFILEMAIN:
        {
          if ("layout/activity_tran_file_main_0".equals(tag)) {
            return new ActivityTranFileMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tran_file_main is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYTRANFILERESULT:
        {
          if ("layout/activity_tran_file_result_0".equals(tag)) {
            return new ActivityTranFileResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tran_file_result is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYTRANPHOTOLIST:
        {
          if ("layout/activity_tran_photo_list_0".equals(tag)) {
            return new ActivityTranPhotoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tran_photo_list is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYTRANPHOTOLISTRES:
        {
          if ("layout/activity_tran_photo_list_res_0".equals(tag)) {
            return new ActivityTranPhotoListResBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tran_photo_list_res is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYTRANPHOTORESULT:
        {
          if ("layout/activity_tran_photo_result_0".equals(tag)) {
            return new ActivityTranPhotoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tran_photo_result is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYTRANREALLIST:
        {
          if ("layout/activity_tran_real_list_0".equals(tag)) {
            return new ActivityTranRealListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tran_real_list is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYTRANREALMAIN:
        {
          if ("layout/activity_tran_real_main_0".equals(tag)) {
            return new ActivityTranRealMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tran_real_main is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYTRANREALRESULT:
        {
          if ("layout/activity_tran_real_result_0".equals(tag)) {
            return new ActivityTranRealResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tran_real_result is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYTRANTEXTRESULT:
        {
          if ("layout/activity_tran_text_result_0".equals(tag)) {
            return new ActivityTranTextResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tran_text_result is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYTRANVOICELIST:
        {
          if ("layout/activity_tran_voice_list_0".equals(tag)) {
            return new ActivityTranVoiceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tran_voice_list is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYTRANVOICEMAIN:
        {
          if ("layout/activity_tran_voice_main_0".equals(tag)) {
            return new ActivityTranVoiceMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tran_voice_main is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYTRANVOICEPLAY:
        {
          if ("layout/activity_tran_voice_play_0".equals(tag)) {
            return new ActivityTranVoicePlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tran_voice_play is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYTRANVOICEUPDATA:
        {
          if ("layout/activity_tran_voice_updata_0".equals(tag)) {
            return new ActivityTranVoiceUpdataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tran_voice_updata is invalid. Received: " + tag);
        }
      // Local id 66: (66 - 1) / 50 = 65 / 50 = 1, so this case lives in the second helper.
      case  LAYOUT_ACTIVITYTRANSLATIONMAIN:
        {
          if ("layout/activity_translation_main_0".equals(tag)) {
            return new ActivityTranslationMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_translation_main is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYTRANSLATIONPHOTO:
        {
          if ("layout/activity_translation_photo_0".equals(tag)) {
            return new ActivityTranslationPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_translation_photo is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYTRANSLATIONTEXT:
        {
          if ("layout/activity_translation_text_0".equals(tag)) {
            return new ActivityTranslationTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_translation_text is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYTRANSLATIONTEXTLIST:
        {
          if ("layout/activity_translation_text_list_0".equals(tag)) {
            return new ActivityTranslationTextListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_translation_text_list is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYUSERINFO:
        {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYVERBATIM:
        {
          if ("layout/activity_verbatim_0".equals(tag)) {
            return new ActivityVerbatimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verbatim is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYVIDEOTOTEXT:
        {
          if ("layout/activity_video_to_text_0".equals(tag)) {
            return new ActivityVideoToTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_to_text is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYWEB:
        {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYWORKDETAILS:
        {
          if ("layout/activity_work_details_0".equals(tag)) {
            return new ActivityWorkDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_details is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYWORKS:
        {
          if ("layout/activity_works_0".equals(tag)) {
            return new ActivityWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_works is invalid. Received: " + tag);
        }
      case  LAYOUT_ACTIVITYWRITINGRECORDS:
        {
          if ("layout/activity_writing_records_0".equals(tag)) {
            return new ActivityWritingRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_writing_records is invalid. Received: " + tag);
        }
      // Local id 77, the last activity_* layout, whose tag literal must match the layout name
      // exactly as written in the put calls and in InnerLayoutIdLookup.
      case  LAYOUT_ACTIVITYWXQQIMPROT:
        {
          if ("layout/activity_wx_qq_improt_0".equals(tag)) {
            return new ActivityWxQqImprotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_qq_improt is invalid. Received: " + tag);
        }
      // The adapter_* layouts start at local id 78 and still belong here, since (78 - 1) / 50 = 1.
      case  LAYOUT_ADAPTERAUDIOSELECT:
        {
          if ("layout/adapter_audio_select_0".equals(tag)) {
            return new AdapterAudioSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_audio_select is invalid. Received: " + tag);
        }
      case  LAYOUT_ADAPTERDIGITALHUMANITEM:
        {
          if ("layout/adapter_digital_human_item_0".equals(tag)) {
            return new AdapterDigitalHumanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_digital_human_item is invalid. Received: " + tag);
        }
      case  LAYOUT_ADAPTERDIGITALHUMANVIDEOITEM:
        {
          if ("layout/adapter_digital_human_video_item_0".equals(tag)) {
            return new AdapterDigitalHumanVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_digital_human_video_item is invalid. Received: " + tag);
        }
      case  LAYOUT_ADAPTERIMAGEANDVIDEO:
        {
          if ("layout/adapter_image_and_video_0".equals(tag)) {
            return new AdapterImageAndVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_image_and_video is invalid. Received: " + tag);
        }
      case  LAYOUT_ADAPTERIMAGECROP:
        {
          if ("layout/adapter_image_crop_0".equals(tag)) {
            return new AdapterImageCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_image_crop is invalid. Received: " + tag);
        }
      case  LAYOUT_ADAPTERIMAGEPARSE:
        {
          if ("layout/adapter_image_parse_0".equals(tag)) {
            return new AdapterImageParseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_image_parse is invalid. Received: " + tag);
        }
      case  LAYOUT_ADAPTERIMGTOWORDITEM:
        {
          if ("layout/adapter_img_to_word_item_0".equals(tag)) {
            return new AdapterImgToWordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_img_to_word_item is invalid. Received: " + tag);
        }
      case  LAYOUT_ADAPTERMEMBERRIGHTS:
        {
          if ("layout/adapter_member_rights_0".equals(tag)) {
            return new AdapterMemberRightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_member_rights is invalid. Received: " + tag);
        }
      case  LAYOUT_ADAPTERMEMBERSHIP:
        {
          if ("layout/adapter_membership_0".equals(tag)) {
            return new AdapterMembershipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_membership is invalid. Received: " + tag);
        }
      case  LAYOUT_ALLTOOLSFRAGMENT:
        {
          if ("layout/all_tools_fragment_0".equals(tag)) {
            return new AllToolsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_tools_fragment is invalid. Received: " + tag);
        }
      case  LAYOUT_ALLTOOLSITEM:
        {
          if ("layout/all_tools_item_0".equals(tag)) {
            return new AllToolsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_tools_item is invalid. Received: " + tag);
        }
      // Local id 89: (89 - 1) / 50 = 88 / 50 = 1.
      case  LAYOUT_APPTITLEBAR:
        {
          if ("layout/app_title_bar_0".equals(tag)) {
            return new AppTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_title_bar is invalid. Received: " + tag);
        }
      case  LAYOUT_COMMENTCONTAINERITEM:
        {
          if ("layout/comment_container_item_0".equals(tag)) {
            return new CommentContainerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_container_item is invalid. Received: " + tag);
        }
      case  LAYOUT_DEFINITIONPOPUPLAYOUT:
        {
          if ("layout/definition_popup_layout_0".equals(tag)) {
            return new DefinitionPopupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for definition_popup_layout is invalid. Received: " + tag);
        }
      case  LAYOUT_DIALOGEDTNAME:
        {
          if ("layout/dialog_edt_name_0".equals(tag)) {
            return new DialogEdtNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edt_name is invalid. Received: " + tag);
        }
      case  LAYOUT_DIALOGIMAGINERESULT:
        {
          if ("layout/dialog_imagine_result_0".equals(tag)) {
            return new DialogImagineResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_imagine_result is invalid. Received: " + tag);
        }
      case  LAYOUT_DIALOGPAY:
        {
          if ("layout/dialog_pay_0".equals(tag)) {
            return new DialogPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
        }
      case  LAYOUT_DIALOGPERMISSIONTIP:
        {
          if ("layout/dialog_permission_tip_0".equals(tag)) {
            return new DialogPermissionTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_tip is invalid. Received: " + tag);
        }
      case  LAYOUT_DIALOGSCORE:
        {
          if ("layout/dialog_score_0".equals(tag)) {
            return new DialogScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_score is invalid. Received: " + tag);
        }
      case  LAYOUT_DOINGITEM:
        {
          if ("layout/doing_item_0".equals(tag)) {
            return new DoingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doing_item is invalid. Received: " + tag);
        }
      case  LAYOUT_DRAWERCONVERSATIONHISTORY:
        {
          if ("layout/drawer_conversation_history_0".equals(tag)) {
            return new DrawerConversationHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_conversation_history is invalid. Received: " + tag);
        }
      // Local id 99: (99 - 1) / 50 = 98 / 50 = 1, one below the bucket's upper end.
      case  LAYOUT_EMPTYVIEW:
        {
          if ("layout/empty_view_0".equals(tag)) {
            return new EmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
      // Last case of this helper: (100 - 1) / 50 = 1. Id 101 moves on to
      // internalGetViewDataBinding2.
      case  LAYOUT_FLOWITEM:
        {
          if ("layout/flow_item_0".equals(tag)) {
            return new FlowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flow_item is invalid. Received: " + tag);
        }
    }
    // Not reached through getDataBinder, since ids 51 to 100 all have cases above and no other id
    // is routed here.
    return null;
  }

  /**
   * Builds bindings for local ids 101 to 150, with the same tag rules as the first two helpers. An
   * exact match returns a new BindingImpl, a different tag throws IllegalArgumentException, and an
   * id without a case yields null.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Local id 101: (101 - 1) / 50 = 2 is the first quotient that selects this helper.
      case  LAYOUT_FOLLOWANDFANSITEM:
        {
          // Only this exact tag builds a FollowAndFansItemBindingImpl. A view carrying the tag of
          // follow_item_viewpager, the next layout, would fail here and be reported through the
          // exception below.
          if ("layout/follow_and_fans_item_0".equals(tag)) {
            return new FollowAndFansItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_and_fans_item is invalid. Received: " + tag);
        }
      case  LAYOUT_FOLLOWITEMVIEWPAGER:
        {
          if ("layout/follow_item_viewpager_0".equals(tag)) {
            return new FollowItemViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_item_viewpager is invalid. Received: " + tag);
        }
      case  LAYOUT_FOLLOWVIEW:
        {
          if ("layout/follow_view_0".equals(tag)) {
            return new FollowViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_view is invalid. Received: " + tag);
        }
      case  LAYOUT_FRAGMENTAUDIO:
        {
          if ("layout/fragment_audio_0".equals(tag)) {
            return new FragmentAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio is invalid. Received: " + tag);
        }
      case  LAYOUT_FRAGMENTDOC:
        {
          if ("layout/fragment_doc_0".equals(tag)) {
            return new FragmentDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_doc is invalid. Received: " + tag);
        }
      case  LAYOUT_FRAGMENTFILE:
        {
          if ("layout/fragment_file_0".equals(tag)) {
            return new FragmentFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file is invalid. Received: " + tag);
        }
      case  LAYOUT_FRAGMENTLOCALFILE:
        {
          if ("layout/fragment_local_file_0".equals(tag)) {
            return new FragmentLocalFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_file is invalid. Received: " + tag);
        }
      case  LAYOUT_FRAGMENTPODCAST:
        {
          if ("layout/fragment_podcast_0".equals(tag)) {
            return new FragmentPodcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_podcast is invalid. Received: " + tag);
        }
      case  LAYOUT_FRAGMENTTEMPLATE:
        {
          if ("layout/fragment_template_0".equals(tag)) {
            return new FragmentTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_template is invalid. Received: " + tag);
        }
      case  LAYOUT_FRAGMENTUSER:
        {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
      case  LAYOUT_FRAGMENTVERBATIM:
        {
          if ("layout/fragment_verbatim_0".equals(tag)) {
            return new FragmentVerbatimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verbatim is invalid. Received: " + tag);
        }
      case  LAYOUT_FRAGMENTWECHATQQ:
        {
          if ("layout/fragment_wechat_qq_0".equals(tag)) {
            return new FragmentWechatQqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wechat_qq is invalid. Received: " + tag);
        }
      case  LAYOUT_GENERATEAUDIOLISTITEM:
        {
          if ("layout/generate_audio_list_item_0".equals(tag)) {
            return new GenerateAudioListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generate_audio_list_item is invalid. Received: " + tag);
        }
      // Local id 114: (114 - 1) / 50 = 113 / 50 = 2.
      case  LAYOUT_HOMEFRAGMENT:
        {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
      case  LAYOUT_HOMELISTITEM:
        {
          if ("layout/home_list_item_0".equals(tag)) {
            return new HomeListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_list_item is invalid. Received: " + tag);
        }
      case  LAYOUT_HOMEWORDLISTITEM:
        {
          if ("layout/home_word_list_item_0".equals(tag)) {
            return new HomeWordListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_word_list_item is invalid. Received: " + tag);
        }
      case  LAYOUT_HOTITEM:
        {
          if ("layout/hot_item_0".equals(tag)) {
            return new HotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hot_item is invalid. Received: " + tag);
        }
      case  LAYOUT_IMAGINEFRAGMENT:
        {
          if ("layout/imagine_fragment_0".equals(tag)) {
            return new ImagineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for imagine_fragment is invalid. Received: " + tag);
        }
      case  LAYOUT_ITEMAUDIO:
        {
          if ("layout/item_audio_0".equals(tag)) {
            return new ItemAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio is invalid. Received: " + tag);
        }
      case  LAYOUT_ITEMCHATMESSAGE:
        {
          if ("layout/item_chat_message_0".equals(tag)) {
            return new ItemChatMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_message is invalid. Received: " + tag);
        }
      case  LAYOUT_ITEMCONVERSATION:
        {
          if ("layout/item_conversation_0".equals(tag)) {
            return new ItemConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
        }
      case  LAYOUT_ITEMCONVERSATIONGROUP:
        {
          if ("layout/item_conversation_group_0".equals(tag)) {
            return new ItemConversationGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation_group is invalid. Received: " + tag);
        }
      case  LAYOUT_ITEMCROPIMAGE:
        {
          if ("layout/item_crop_image_0".equals(tag)) {
            return new ItemCropImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_crop_image is invalid. Received: " + tag);
        }
      case  LAYOUT_ITEMDEFINITION:
        {
          if ("layout/item_definition_0".equals(tag)) {
            return new ItemDefinitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_definition is invalid. Received: " + tag);
        }
      case  LAYOUT_ITEMDOCUMENTPAGE:
        {
          if ("layout/item_document_page_0".equals(tag)) {
            return new ItemDocumentPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_page is invalid. Received: " + tag);
        }
      case  LAYOUT_ITEMDOCUMENTPREVIEW:
        {
          if ("layout/item_document_preview_0".equals(tag)) {
            return new ItemDocumentPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_preview is invalid. Received: " + tag);
        }
      case  LAYOUT_ITEMHISTORYGENERATION:
        {
          if ("layout/item_history_generation_0".equals(tag)) {
            return new ItemHistoryGenerationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_generation is invalid. Received: " + tag);
        }
      case  LAYOUT_ITEMIMAGEPICKER:
        {
          if ("layout/item_image_picker_0".equals(tag)) {
            return new ItemImagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_picker is invalid. Received: " + tag);
        }
      case  LAYOUT_ITEMIMGE:
        {
          if ("layout/item_imge_0".equals(tag)) {
            return new ItemImgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_imge is invalid. Received: " + tag);
        }
      case  LAYOUT_ITEMLEGALCHATMESSAGECOMBINED:
        {
          if ("layout/item_legal_chat_message_combined_0".equals(tag)) {
            return new ItemLegalChatMessageCombinedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_legal_chat_message_combined is invalid. Received: " + tag);
        }
      case  LAYOUT_ITEMLOCALFILE:
        {
          if ("layout/item_local_file_0".equals(tag)) {
            return new ItemLocalFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_local_file is invalid. Received: " + tag);
        }
      case  LAYOUT_ITEMMODE:
        {
          if ("layout/item_mode_0".equals(tag)) {
            return new ItemModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mode is invalid. Received: " + tag);
        }
      case  LAYOUT_ITEMSEARCHHISTORYTAG:
        {
          if ("layout/item_search_history_tag_0".equals(tag)) {
            return new ItemSearchHistoryTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history_tag is invalid. Received: " + tag);
        }
      case  LAYOUT_ITEMSEARCHRESULT:
        {
          if ("layout/item_search_result_0".equals(tag)) {
            return new ItemSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
        }
      // item_video has local id 135 and accepts only "layout/item_video_0".
      case  LAYOUT_ITEMVIDEO:
        {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
      // The tag literal below is "layout/item_video1_0", while item_video uses
      // "layout/item_video_0". The two strings differ only by the "1", so each view must carry
      // exactly its own layout's tag to be accepted.
      case  LAYOUT_ITEMVIDEO1:
        {
          if ("layout/item_video1_0".equals(tag)) {
            return new ItemVideo1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video1 is invalid. Received: " + tag);
        }
      case  LAYOUT_ITEMVIEWPAGER:
        {
          if ("layout/item_viewpager_0".equals(tag)) {
            return new ItemViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_viewpager is invalid. Received: " + tag);
        }
      case  LAYOUT_LAYOUTSEARCH:
        {
          if ("layout/layout_search_0".equals(tag)) {
            return new LayoutSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
        }
      case  LAYOUT_LOGINPRIDALOG:
        {
          if ("layout/login_pri_dalog_0".equals(tag)) {
            return new LoginPriDalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_pri_dalog is invalid. Received: " + tag);
        }
      case  LAYOUT_MANUSCRIPPOPUPADAPTER:
        {
          if ("layout/manuscrip_popup_adapter_0".equals(tag)) {
            return new ManuscripPopupAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for manuscrip_popup_adapter is invalid. Received: " + tag);
        }
      case  LAYOUT_MEFRAGMENT:
        {
          if ("layout/me_fragment_0".equals(tag)) {
            return new MeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_fragment is invalid. Received: " + tag);
        }
      case  LAYOUT_MEFRAGMENTITEM:
        {
          if ("layout/me_fragment_item_0".equals(tag)) {
            return new MeFragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_fragment_item is invalid. Received: " + tag);
        }
      case  LAYOUT_MEITEMVIEWPAGER:
        {
          if ("layout/me_item_viewpager_0".equals(tag)) {
            return new MeItemViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_item_viewpager is invalid. Received: " + tag);
        }
      case  LAYOUT_MEMBERITEM:
        {
          if ("layout/member_item_0".equals(tag)) {
            return new MemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_item is invalid. Received: " + tag);
        }
      case  LAYOUT_MESSAGEDOINGSITEM:
        {
          if ("layout/message_doings_item_0".equals(tag)) {
            return new MessageDoingsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_doings_item is invalid. Received: " + tag);
        }
      case  LAYOUT_MESSAGEFRAGMENT:
        {
          if ("layout/message_fragment_0".equals(tag)) {
            return new MessageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment is invalid. Received: " + tag);
        }
      case  LAYOUT_MESSAGERECOMITEM:
        {
          if ("layout/message_recom_item_0".equals(tag)) {
            return new MessageRecomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_recom_item is invalid. Received: " + tag);
        }
      case  LAYOUT_MESSAGEUSERITEM:
        {
          if ("layout/message_user_item_0".equals(tag)) {
            return new MessageUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_user_item is invalid. Received: " + tag);
        }
      case  LAYOUT_MYRECYHEADER:
        {
          if ("layout/my_recy_header_0".equals(tag)) {
            return new MyRecyHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_recy_header is invalid. Received: " + tag);
        }
      // Last case of this helper. Local id 150 gives (150 - 1) / 50 = 2, and 151 already belongs
      // to internalGetViewDataBinding3.
      case  LAYOUT_POPUPTRANSFERTHEMANUSCRIPT:
        {
          if ("layout/popup_transfer_the_manuscript_0".equals(tag)) {
            return new PopupTransferTheManuscriptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_transfer_the_manuscript is invalid. Received: " + tag);
        }
    }
    // Not reached through getDataBinder, because every id from 101 to 150 has a case above.
    return null;
  }

  /**
   * Builds bindings for local ids 151 to 173, the 23 layouts left after the three full buckets. It
   * follows the same tag rules as the other helpers, returning null only for an id with no case.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Local id 151: (151 - 1) / 50 = 3 is the first quotient that selects this helper.
      case  LAYOUT_RECYCIMGRATIOITEM:
        {
          // The literal must match the string InnerLayoutIdLookup stores for this layout.
          // Otherwise getLayoutId would report a layout whose view this check then rejects.
          if ("layout/recyc_img_ratio_item_0".equals(tag)) {
            return new RecycImgRatioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyc_img_ratio_item is invalid. Received: " + tag);
        }
      case  LAYOUT_TEMPLATECHOOSEADAPTER:
        {
          if ("layout/template_choose_adapter_0".equals(tag)) {
            return new TemplateChooseAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_choose_adapter is invalid. Received: " + tag);
        }
      case  LAYOUT_TEXTAUDIOSELECTITEM:
        {
          if ("layout/text_audio_select_item_0".equals(tag)) {
            return new TextAudioSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_audio_select_item is invalid. Received: " + tag);
        }
      case  LAYOUT_TEXTTOAUDIOLISTITEM:
        {
          if ("layout/text_to_audio_list_item_0".equals(tag)) {
            return new TextToAudioListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_to_audio_list_item is invalid. Received: " + tag);
        }
      case  LAYOUT_TRANFILEEXPORTDIALOG:
        {
          if ("layout/tran_file_export_dialog_0".equals(tag)) {
            return new TranFileExportDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tran_file_export_dialog is invalid. Received: " + tag);
        }
      case  LAYOUT_TRANFILEHISITEM:
        {
          if ("layout/tran_file_his_item_0".equals(tag)) {
            return new TranFileHisItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tran_file_his_item is invalid. Received: " + tag);
        }
      case  LAYOUT_TRANFILEHISITEMSWIPE:
        {
          if ("layout/tran_file_his_item_swipe_0".equals(tag)) {
            return new TranFileHisItemSwipeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tran_file_his_item_swipe is invalid. Received: " + tag);
        }
      case  LAYOUT_TRANFILEMAINDIALOG:
        {
          if ("layout/tran_file_main_dialog_0".equals(tag)) {
            return new TranFileMainDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tran_file_main_dialog is invalid. Received: " + tag);
        }
      case  LAYOUT_TRANFILERESULTDIALOG:
        {
          if ("layout/tran_file_result_dialog_0".equals(tag)) {
            return new TranFileResultDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tran_file_result_dialog is invalid. Received: " + tag);
        }
      case  LAYOUT_TRANPHOTOLISTITEM:
        {
          if ("layout/tran_photo_list_item_0".equals(tag)) {
            return new TranPhotoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tran_photo_list_item is invalid. Received: " + tag);
        }
      case  LAYOUT_TRANREALRECYITEM:
        {
          if ("layout/tran_real_recy_item_0".equals(tag)) {
            return new TranRealRecyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tran_real_recy_item is invalid. Received: " + tag);
        }
      case  LAYOUT_TRANREALRESULETITEM:
        {
          if ("layout/tran_real_resulet_item_0".equals(tag)) {
            return new TranRealResuletItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tran_real_resulet_item is invalid. Received: " + tag);
        }
      case  LAYOUT_TRANREALRESULTPOP:
        {
          if ("layout/tran_real_result_pop_0".equals(tag)) {
            return new TranRealResultPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tran_real_result_pop is invalid. Received: " + tag);
        }
      case  LAYOUT_TRANSELECTITEM:
        {
          if ("layout/tran_select_item_0".equals(tag)) {
            return new TranSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tran_select_item is invalid. Received: " + tag);
        }
      // Local id 165, followed in numeric order by the tran_* cases at 166 to 168.
      case  LAYOUT_TRANSELECTLANGUAGEDIALOG:
        {
          if ("layout/tran_select_language_dialog_0".equals(tag)) {
            return new TranSelectLanguageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tran_select_language_dialog is invalid. Received: " + tag);
        }
      // Local id 166. The case sits here in numeric order although its constant is declared after
      // those for 169 and 170.
      case  LAYOUT_TRANSUSPENDIALOG:
        {
          if ("layout/tran_suspen_dialog_0".equals(tag)) {
            return new TranSuspenDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tran_suspen_dialog is invalid. Received: " + tag);
        }
      case  LAYOUT_TRANVOICELISTDIALOG:
        {
          if ("layout/tran_voice_list_dialog_0".equals(tag)) {
            return new TranVoiceListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tran_voice_list_dialog is invalid. Received: " + tag);
        }
      case  LAYOUT_TRANVOICELISTITEM:
        {
          if ("layout/tran_voice_list_item_0".equals(tag)) {
            return new TranVoiceListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tran_voice_list_item is invalid. Received: " + tag);
        }
      // Local id 169: (169 - 1) / 50 = 168 / 50 = 3.
      case  LAYOUT_TRANSLATIONTEXTHISITEM:
        {
          if ("layout/translation_text_his_item_0".equals(tag)) {
            return new TranslationTextHisItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for translation_text_his_item is invalid. Received: " + tag);
        }
      case  LAYOUT_TRANSLATIONTITLEBAR:
        {
          if ("layout/translation_title_bar_0".equals(tag)) {
            return new TranslationTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for translation_title_bar is invalid. Received: " + tag);
        }
      case  LAYOUT_UPPOPUPLAYOUT:
        {
          if ("layout/up_popup_layout_0".equals(tag)) {
            return new UpPopupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for up_popup_layout is invalid. Received: " + tag);
        }
      case  LAYOUT_WORKREPLYITEM:
        {
          if ("layout/work_reply_item_0".equals(tag)) {
            return new WorkReplyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for work_reply_item is invalid. Received: " + tag);
        }
      // Local id 173, the highest: (173 - 1) / 50 = 172 / 50 = 3, so the last layout still lands
      // in this helper.
      case  LAYOUT_YSMAINLISTITEM:
        {
          if ("layout/ys_main_list_item_0".equals(tag)) {
            return new YsMainListItemBindingImpl(component, view);
          }
          // A wrong tag on the final layout fails the same way as any other, with the layout name
          // and the received tag in the message.
          throw new IllegalArgumentException("The tag for ys_main_list_item is invalid. Received: " + tag);
        }
    }
    // Not reached through getDataBinder, since every id from 151 to 173 has a case above and
    // larger quotients never call this helper.
    return null;
  }

  /**
   * Entry point for a single root view: takes a layout resource id and the view inflated from it.
   * It returns null when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP, and throws
   * RuntimeException when the view has no tag. Otherwise it returns whatever the selected helper
   * returns or throws. Each successful call creates a new binding object; nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so any resource id not registered in the
    // static block produces 0 here. Example: an unregistered id gives localizedLayoutId = 0, and
    // the method skips straight to returning null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is "> 0" rather than "!= 0". Every stored value is between 1 and 173, so both forms
    // accept exactly the same inputs.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the selected helper compares the same object that
      // was checked for null here.
      final Object tag = view.getTag();
      // A missing tag fails here with RuntimeException and the message "view must have a tag",
      // before any helper is chosen. The helpers therefore never see null, and they throw
      // IllegalArgumentException only for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the 173 local ids into 50-wide buckets. Local id 137 gives (137 -
      // 1) / 50 = 136 / 50 = 2, so internalGetViewDataBinding2 builds it. Local id 50 gives 49 /
      // 50 = 0, and local id 51 gives 50 / 50 = 1. The largest id, 173, gives 172 / 50 = 3. Since
      // ids are at least 1, the quotient is never negative.
      switch ((localizedLayoutId - 1) / 50) {
        // Bucket 0 holds local ids 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Bucket 1 holds local ids 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Bucket 2 holds local ids 101 to 150.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Bucket 3 holds local ids 151 to 173, the 23 remaining layouts.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout is unknown, which means localizedLayoutId is 0. It would also be
    // reached if the quotient fell outside 0 to 3, which the current ids from 1 to 173 never
    // produce.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. For a registered layout id it
   * only checks that the first view has a tag, throwing RuntimeException otherwise. It returns
   * null in every case that does not throw, so no layout in this table is built through this
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. This also keeps views[0] below from
    // being read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: 0 means the layout is not registered here, and
    // the tag is then never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on any further views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unregistered layouts, and for registered layouts whose first view carries a tag;
    // both give null.
    return null;
  }

  /**
   * Reverse lookup from a view tag string, such as "layout/activity_main_0", to the R.layout id
   * registered for it. It returns 0 for a null or unrecognized tag, so 0 serves as the "no layout"
   * answer, the same sentinel getDataBinder uses for unknown local ids.
   */
  @Override
  public int getLayoutId(String tag) {
    // A HashMap would accept a null key, but returning here gives 0 for null without touching
    // InnerLayoutIdLookup. Its class initialization is therefore not triggered by a null tag.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys for the first time triggers that nested class's static
    // initializer. Its 173 puts therefore run on the first non-null getLayoutId call, not when
    // DataBinderMapperImpl itself is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer objects, and a missing key gives null. The conditional turns null into
    // 0 rather than unboxing it, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name. Ids 0 to 27 have names. Any other id, including a
   * negative one, yields null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access initializes InnerBrLookup lazily, just as getLayoutId does for
    // InnerLayoutIdLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers to consult alongside this one. The single dependency is the baseAdapters
   * mapper from the data binding library. The ArrayList is sized for exactly that one entry, and
   * both the list and the mapper instance are created anew on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The package prefix is required because this class is also named DataBinderMapperImpl.
    // Without the prefix, the simple name would resolve to this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from variable id to name. As a static nested class, it is initialized only
   * when convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Presized for its 28 entries, ids 0 through 27; ids outside that range have no entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Id 0 maps to "_all". Ids 1 to 27 follow the alphabetical order of their names, from
      // "audioFile" to "writingRecordsViewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "audioFile");
      sKeys.put(2, "audioFileViewModel");
      sKeys.put(3, "cameraViewModel");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "document");
      sKeys.put(6, "doingDetailViewModel");
      sKeys.put(7, "fileViewModel");
      sKeys.put(8, "homeAllViewModel");
      sKeys.put(9, "imageIdentifyViewModel");
      sKeys.put(10, "imageParseViewModel");
      sKeys.put(11, "imageToWordViewModel");
      sKeys.put(12, "inspirationViewModel");
      // "isSelected" (13) comes before "item" (14) because 's' sorts before 't' at the third
      // character.
      sKeys.put(13, "isSelected");
      sKeys.put(14, "item");
      sKeys.put(15, "loginViewModel");
      sKeys.put(16, "mainViewModel");
      sKeys.put(17, "manuscriptDraftingViewModel");
      sKeys.put(18, "memberOpenViewModel");
      sKeys.put(19, "message");
      sKeys.put(20, "settingViewModel");
      sKeys.put(21, "userViewModel");
      sKeys.put(22, "videoToTextViewModel");
      // "view" (23) precedes "viewModel" (24) because a string sorts before any longer string that
      // starts with it.
      sKeys.put(23, "view");
      sKeys.put(24, "viewModel");
      sKeys.put(25, "webViewModel");
      sKeys.put(26, "worksViewModel");
      sKeys.put(27, "writingRecordsViewModel");
    }
  }

  /**
   * Holds the table from tag to resource id used by getLayoutId. Like InnerBrLookup, it is
   * initialized on the first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the switch cases compare against, and values are R.layout
     * ids, so this table inverts the tag checks. For each layout, getLayoutId(tag) returns the
     * resource id whose local id leads to the case that accepts that same tag. Changing a string
     * in one place but not the other would break that round trip.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(173);

    static {
      // Example round trip: "layout/activity_audio_clone_0" maps to R.layout.activity_audio_clone,
      // which maps to local id 1 in INTERNAL_LAYOUT_ID_LOOKUP. Then (1 - 1) / 50 = 0 selects
      // internalGetViewDataBinding0, whose first case accepts exactly this tag.
      sKeys.put("layout/activity_audio_clone_0", com.rentenex.vvdig.R.layout.activity_audio_clone);
      sKeys.put("layout/activity_audio_import_0", com.rentenex.vvdig.R.layout.activity_audio_import);
      sKeys.put("layout/activity_camera_0", com.rentenex.vvdig.R.layout.activity_camera);
      sKeys.put("layout/activity_cancellation_0", com.rentenex.vvdig.R.layout.activity_cancellation);
      sKeys.put("layout/activity_code_0", com.rentenex.vvdig.R.layout.activity_code);
      sKeys.put("layout/activity_crop_0", com.rentenex.vvdig.R.layout.activity_crop);
      sKeys.put("layout/activity_crop_image_0", com.rentenex.vvdig.R.layout.activity_crop_image);
      sKeys.put("layout/activity_digital_human_clone_0", com.rentenex.vvdig.R.layout.activity_digital_human_clone);
      sKeys.put("layout/activity_digital_human_video_0", com.rentenex.vvdig.R.layout.activity_digital_human_video);
      sKeys.put("layout/activity_document_edit_0", com.rentenex.vvdig.R.layout.activity_document_edit);
      sKeys.put("layout/activity_doing_detail_0", com.rentenex.vvdig.R.layout.activity_doing_detail);
      sKeys.put("layout/activity_doings_0", com.rentenex.vvdig.R.layout.activity_doings);
      sKeys.put("layout/activity_edit_user_introduction_0", com.rentenex.vvdig.R.layout.activity_edit_user_introduction);
      sKeys.put("layout/activity_edit_user_name_0", com.rentenex.vvdig.R.layout.activity_edit_user_name);
      sKeys.put("layout/activity_follow_and_fans_0", com.rentenex.vvdig.R.layout.activity_follow_and_fans);
      sKeys.put("layout/activity_generate_audio_list_0", com.rentenex.vvdig.R.layout.activity_generate_audio_list);
      sKeys.put("layout/activity_generate_video_0", com.rentenex.vvdig.R.layout.activity_generate_video);
      sKeys.put("layout/activity_handwriting_to_pdf_0", com.rentenex.vvdig.R.layout.activity_handwriting_to_pdf);
      sKeys.put("layout/activity_home_all_0", com.rentenex.vvdig.R.layout.activity_home_all);
      sKeys.put("layout/activity_image_identify_0", com.rentenex.vvdig.R.layout.activity_image_identify);
      sKeys.put("layout/activity_image_parse_0", com.rentenex.vvdig.R.layout.activity_image_parse);
      sKeys.put("layout/activity_image_tool_0", com.rentenex.vvdig.R.layout.activity_image_tool);
      sKeys.put("layout/activity_imagine_0", com.rentenex.vvdig.R.layout.activity_imagine);
      sKeys.put("layout/activity_imagine_result_0", com.rentenex.vvdig.R.layout.activity_imagine_result);
      sKeys.put("layout/activity_imge_to_word_0", com.rentenex.vvdig.R.layout.activity_imge_to_word);
      sKeys.put("layout/activity_input_code_0", com.rentenex.vvdig.R.layout.activity_input_code);
      sKeys.put("layout/activity_inspiration_0", com.rentenex.vvdig.R.layout.activity_inspiration);
      sKeys.put("layout/activity_legal_assistant_0", com.rentenex.vvdig.R.layout.activity_legal_assistant);
      sKeys.put("layout/activity_legal_chat_0", com.rentenex.vvdig.R.layout.activity_legal_chat);
      sKeys.put("layout/activity_legal_search_0", com.rentenex.vvdig.R.layout.activity_legal_search);
      sKeys.put("layout/activity_login_0", com.rentenex.vvdig.R.layout.activity_login);
      // getLayoutId("layout/activity_main_0") returns R.layout.activity_main. Passing that id to
      // getDataBinder gives local id 32, bucket (32 - 1) / 50 = 0, and the case there accepts the
      // same tag.
      sKeys.put("layout/activity_main_0", com.rentenex.vvdig.R.layout.activity_main);
      sKeys.put("layout/activity_manuscript_0", com.rentenex.vvdig.R.layout.activity_manuscript);
      sKeys.put("layout/activity_manuscript_drafting_0", com.rentenex.vvdig.R.layout.activity_manuscript_drafting);
      sKeys.put("layout/activity_member_0", com.rentenex.vvdig.R.layout.activity_member);
      sKeys.put("layout/activity_member_open_0", com.rentenex.vvdig.R.layout.activity_member_open);
      sKeys.put("layout/activity_menuscript_drafting_describe_0", com.rentenex.vvdig.R.layout.activity_menuscript_drafting_describe);
      sKeys.put("layout/activity_modify_requirement_0", com.rentenex.vvdig.R.layout.activity_modify_requirement);
      sKeys.put("layout/activity_pdf_history_0", com.rentenex.vvdig.R.layout.activity_pdf_history);
      sKeys.put("layout/activity_recording_0", com.rentenex.vvdig.R.layout.activity_recording);
      sKeys.put("layout/activity_register_0", com.rentenex.vvdig.R.layout.activity_register);
      sKeys.put("layout/activity_report_0", com.rentenex.vvdig.R.layout.activity_report);
      sKeys.put("layout/activity_search_0", com.rentenex.vvdig.R.layout.activity_search);
      sKeys.put("layout/activity_set_0", com.rentenex.vvdig.R.layout.activity_set);
      sKeys.put("layout/activity_setting_0", com.rentenex.vvdig.R.layout.activity_setting);
      sKeys.put("layout/activity_template_choose_0", com.rentenex.vvdig.R.layout.activity_template_choose);
      sKeys.put("layout/activity_text_to_audio_0", com.rentenex.vvdig.R.layout.activity_text_to_audio);
      sKeys.put("layout/activity_text_to_audio_config_0", com.rentenex.vvdig.R.layout.activity_text_to_audio_config);
      sKeys.put("layout/activity_text_to_audio_list_0", com.rentenex.vvdig.R.layout.activity_text_to_audio_list);
      sKeys.put("layout/activity_text_to_audio_select_0", com.rentenex.vvdig.R.layout.activity_text_to_audio_select);
      // First key whose layout is built by the second helper, since its local id is 51.
      sKeys.put("layout/activity_tran_edit_0", com.rentenex.vvdig.R.layout.activity_tran_edit);
      sKeys.put("layout/activity_tran_file_his_0", com.rentenex.vvdig.R.layout.activity_tran_file_his);
      sKeys.put("layout/activity_tran_file_main_0", com.rentenex.vvdig.R.layout.activity_tran_file_main);
      sKeys.put("layout/activity_tran_file_result_0", com.rentenex.vvdig.R.layout.activity_tran_file_result);
      sKeys.put("layout/activity_tran_photo_list_0", com.rentenex.vvdig.R.layout.activity_tran_photo_list);
      sKeys.put("layout/activity_tran_photo_list_res_0", com.rentenex.vvdig.R.layout.activity_tran_photo_list_res);
      sKeys.put("layout/activity_tran_photo_result_0", com.rentenex.vvdig.R.layout.activity_tran_photo_result);
      sKeys.put("layout/activity_tran_real_list_0", com.rentenex.vvdig.R.layout.activity_tran_real_list);
      sKeys.put("layout/activity_tran_real_main_0", com.rentenex.vvdig.R.layout.activity_tran_real_main);
      sKeys.put("layout/activity_tran_real_result_0", com.rentenex.vvdig.R.layout.activity_tran_real_result);
      sKeys.put("layout/activity_tran_text_result_0", com.rentenex.vvdig.R.layout.activity_tran_text_result);
      sKeys.put("layout/activity_tran_voice_list_0", com.rentenex.vvdig.R.layout.activity_tran_voice_list);
      sKeys.put("layout/activity_tran_voice_main_0", com.rentenex.vvdig.R.layout.activity_tran_voice_main);
      sKeys.put("layout/activity_tran_voice_play_0", com.rentenex.vvdig.R.layout.activity_tran_voice_play);
      sKeys.put("layout/activity_tran_voice_updata_0", com.rentenex.vvdig.R.layout.activity_tran_voice_updata);
      sKeys.put("layout/activity_translation_main_0", com.rentenex.vvdig.R.layout.activity_translation_main);
      sKeys.put("layout/activity_translation_photo_0", com.rentenex.vvdig.R.layout.activity_translation_photo);
      sKeys.put("layout/activity_translation_text_0", com.rentenex.vvdig.R.layout.activity_translation_text);
      sKeys.put("layout/activity_translation_text_list_0", com.rentenex.vvdig.R.layout.activity_translation_text_list);
      sKeys.put("layout/activity_user_info_0", com.rentenex.vvdig.R.layout.activity_user_info);
      sKeys.put("layout/activity_verbatim_0", com.rentenex.vvdig.R.layout.activity_verbatim);
      sKeys.put("layout/activity_video_to_text_0", com.rentenex.vvdig.R.layout.activity_video_to_text);
      sKeys.put("layout/activity_web_0", com.rentenex.vvdig.R.layout.activity_web);
      sKeys.put("layout/activity_work_details_0", com.rentenex.vvdig.R.layout.activity_work_details);
      sKeys.put("layout/activity_works_0", com.rentenex.vvdig.R.layout.activity_works);
      sKeys.put("layout/activity_writing_records_0", com.rentenex.vvdig.R.layout.activity_writing_records);
      sKeys.put("layout/activity_wx_qq_improt_0", com.rentenex.vvdig.R.layout.activity_wx_qq_improt);
      sKeys.put("layout/adapter_audio_select_0", com.rentenex.vvdig.R.layout.adapter_audio_select);
      sKeys.put("layout/adapter_digital_human_item_0", com.rentenex.vvdig.R.layout.adapter_digital_human_item);
      sKeys.put("layout/adapter_digital_human_video_item_0", com.rentenex.vvdig.R.layout.adapter_digital_human_video_item);
      sKeys.put("layout/adapter_image_and_video_0", com.rentenex.vvdig.R.layout.adapter_image_and_video);
      sKeys.put("layout/adapter_image_crop_0", com.rentenex.vvdig.R.layout.adapter_image_crop);
      sKeys.put("layout/adapter_image_parse_0", com.rentenex.vvdig.R.layout.adapter_image_parse);
      sKeys.put("layout/adapter_img_to_word_item_0", com.rentenex.vvdig.R.layout.adapter_img_to_word_item);
      sKeys.put("layout/adapter_member_rights_0", com.rentenex.vvdig.R.layout.adapter_member_rights);
      sKeys.put("layout/adapter_membership_0", com.rentenex.vvdig.R.layout.adapter_membership);
      sKeys.put("layout/all_tools_fragment_0", com.rentenex.vvdig.R.layout.all_tools_fragment);
      sKeys.put("layout/all_tools_item_0", com.rentenex.vvdig.R.layout.all_tools_item);
      sKeys.put("layout/app_title_bar_0", com.rentenex.vvdig.R.layout.app_title_bar);
      sKeys.put("layout/comment_container_item_0", com.rentenex.vvdig.R.layout.comment_container_item);
      sKeys.put("layout/definition_popup_layout_0", com.rentenex.vvdig.R.layout.definition_popup_layout);
      sKeys.put("layout/dialog_edt_name_0", com.rentenex.vvdig.R.layout.dialog_edt_name);
      sKeys.put("layout/dialog_imagine_result_0", com.rentenex.vvdig.R.layout.dialog_imagine_result);
      sKeys.put("layout/dialog_pay_0", com.rentenex.vvdig.R.layout.dialog_pay);
      sKeys.put("layout/dialog_permission_tip_0", com.rentenex.vvdig.R.layout.dialog_permission_tip);
      sKeys.put("layout/dialog_score_0", com.rentenex.vvdig.R.layout.dialog_score);
      sKeys.put("layout/doing_item_0", com.rentenex.vvdig.R.layout.doing_item);
      sKeys.put("layout/drawer_conversation_history_0", com.rentenex.vvdig.R.layout.drawer_conversation_history);
      sKeys.put("layout/empty_view_0", com.rentenex.vvdig.R.layout.empty_view);
      // Last key for the second helper, local id 100.
      sKeys.put("layout/flow_item_0", com.rentenex.vvdig.R.layout.flow_item);
      // First key for the third helper, local id 101.
      sKeys.put("layout/follow_and_fans_item_0", com.rentenex.vvdig.R.layout.follow_and_fans_item);
      sKeys.put("layout/follow_item_viewpager_0", com.rentenex.vvdig.R.layout.follow_item_viewpager);
      sKeys.put("layout/follow_view_0", com.rentenex.vvdig.R.layout.follow_view);
      sKeys.put("layout/fragment_audio_0", com.rentenex.vvdig.R.layout.fragment_audio);
      sKeys.put("layout/fragment_doc_0", com.rentenex.vvdig.R.layout.fragment_doc);
      sKeys.put("layout/fragment_file_0", com.rentenex.vvdig.R.layout.fragment_file);
      sKeys.put("layout/fragment_local_file_0", com.rentenex.vvdig.R.layout.fragment_local_file);
      sKeys.put("layout/fragment_podcast_0", com.rentenex.vvdig.R.layout.fragment_podcast);
      sKeys.put("layout/fragment_template_0", com.rentenex.vvdig.R.layout.fragment_template);
      sKeys.put("layout/fragment_user_0", com.rentenex.vvdig.R.layout.fragment_user);
      sKeys.put("layout/fragment_verbatim_0", com.rentenex.vvdig.R.layout.fragment_verbatim);
      sKeys.put("layout/fragment_wechat_qq_0", com.rentenex.vvdig.R.layout.fragment_wechat_qq);
      sKeys.put("layout/generate_audio_list_item_0", com.rentenex.vvdig.R.layout.generate_audio_list_item);
      sKeys.put("layout/home_fragment_0", com.rentenex.vvdig.R.layout.home_fragment);
      sKeys.put("layout/home_list_item_0", com.rentenex.vvdig.R.layout.home_list_item);
      sKeys.put("layout/home_word_list_item_0", com.rentenex.vvdig.R.layout.home_word_list_item);
      sKeys.put("layout/hot_item_0", com.rentenex.vvdig.R.layout.hot_item);
      sKeys.put("layout/imagine_fragment_0", com.rentenex.vvdig.R.layout.imagine_fragment);
      sKeys.put("layout/item_audio_0", com.rentenex.vvdig.R.layout.item_audio);
      sKeys.put("layout/item_chat_message_0", com.rentenex.vvdig.R.layout.item_chat_message);
      sKeys.put("layout/item_conversation_0", com.rentenex.vvdig.R.layout.item_conversation);
      sKeys.put("layout/item_conversation_group_0", com.rentenex.vvdig.R.layout.item_conversation_group);
      sKeys.put("layout/item_crop_image_0", com.rentenex.vvdig.R.layout.item_crop_image);
      sKeys.put("layout/item_definition_0", com.rentenex.vvdig.R.layout.item_definition);
      sKeys.put("layout/item_document_page_0", com.rentenex.vvdig.R.layout.item_document_page);
      sKeys.put("layout/item_document_preview_0", com.rentenex.vvdig.R.layout.item_document_preview);
      sKeys.put("layout/item_history_generation_0", com.rentenex.vvdig.R.layout.item_history_generation);
      sKeys.put("layout/item_image_picker_0", com.rentenex.vvdig.R.layout.item_image_picker);
      sKeys.put("layout/item_imge_0", com.rentenex.vvdig.R.layout.item_imge);
      sKeys.put("layout/item_legal_chat_message_combined_0", com.rentenex.vvdig.R.layout.item_legal_chat_message_combined);
      sKeys.put("layout/item_local_file_0", com.rentenex.vvdig.R.layout.item_local_file);
      sKeys.put("layout/item_mode_0", com.rentenex.vvdig.R.layout.item_mode);
      sKeys.put("layout/item_search_history_tag_0", com.rentenex.vvdig.R.layout.item_search_history_tag);
      sKeys.put("layout/item_search_result_0", com.rentenex.vvdig.R.layout.item_search_result);
      sKeys.put("layout/item_video_0", com.rentenex.vvdig.R.layout.item_video);
      // "layout/item_video1_0" and "layout/item_video_0" are separate keys. HashMap matches keys
      // by exact string equality, so neither tag can retrieve the other's resource id.
      sKeys.put("layout/item_video1_0", com.rentenex.vvdig.R.layout.item_video1);
      sKeys.put("layout/item_viewpager_0", com.rentenex.vvdig.R.layout.item_viewpager);
      sKeys.put("layout/layout_search_0", com.rentenex.vvdig.R.layout.layout_search);
      sKeys.put("layout/login_pri_dalog_0", com.rentenex.vvdig.R.layout.login_pri_dalog);
      sKeys.put("layout/manuscrip_popup_adapter_0", com.rentenex.vvdig.R.layout.manuscrip_popup_adapter);
      sKeys.put("layout/me_fragment_0", com.rentenex.vvdig.R.layout.me_fragment);
      sKeys.put("layout/me_fragment_item_0", com.rentenex.vvdig.R.layout.me_fragment_item);
      sKeys.put("layout/me_item_viewpager_0", com.rentenex.vvdig.R.layout.me_item_viewpager);
      sKeys.put("layout/member_item_0", com.rentenex.vvdig.R.layout.member_item);
      sKeys.put("layout/message_doings_item_0", com.rentenex.vvdig.R.layout.message_doings_item);
      sKeys.put("layout/message_fragment_0", com.rentenex.vvdig.R.layout.message_fragment);
      sKeys.put("layout/message_recom_item_0", com.rentenex.vvdig.R.layout.message_recom_item);
      sKeys.put("layout/message_user_item_0", com.rentenex.vvdig.R.layout.message_user_item);
      sKeys.put("layout/my_recy_header_0", com.rentenex.vvdig.R.layout.my_recy_header);
      // Last key for the third helper, local id 150.
      sKeys.put("layout/popup_transfer_the_manuscript_0", com.rentenex.vvdig.R.layout.popup_transfer_the_manuscript);
      // First key for the fourth helper, local id 151.
      sKeys.put("layout/recyc_img_ratio_item_0", com.rentenex.vvdig.R.layout.recyc_img_ratio_item);
      sKeys.put("layout/template_choose_adapter_0", com.rentenex.vvdig.R.layout.template_choose_adapter);
      sKeys.put("layout/text_audio_select_item_0", com.rentenex.vvdig.R.layout.text_audio_select_item);
      sKeys.put("layout/text_to_audio_list_item_0", com.rentenex.vvdig.R.layout.text_to_audio_list_item);
      sKeys.put("layout/tran_file_export_dialog_0", com.rentenex.vvdig.R.layout.tran_file_export_dialog);
      sKeys.put("layout/tran_file_his_item_0", com.rentenex.vvdig.R.layout.tran_file_his_item);
      sKeys.put("layout/tran_file_his_item_swipe_0", com.rentenex.vvdig.R.layout.tran_file_his_item_swipe);
      sKeys.put("layout/tran_file_main_dialog_0", com.rentenex.vvdig.R.layout.tran_file_main_dialog);
      sKeys.put("layout/tran_file_result_dialog_0", com.rentenex.vvdig.R.layout.tran_file_result_dialog);
      sKeys.put("layout/tran_photo_list_item_0", com.rentenex.vvdig.R.layout.tran_photo_list_item);
      sKeys.put("layout/tran_real_recy_item_0", com.rentenex.vvdig.R.layout.tran_real_recy_item);
      sKeys.put("layout/tran_real_resulet_item_0", com.rentenex.vvdig.R.layout.tran_real_resulet_item);
      sKeys.put("layout/tran_real_result_pop_0", com.rentenex.vvdig.R.layout.tran_real_result_pop);
      sKeys.put("layout/tran_select_item_0", com.rentenex.vvdig.R.layout.tran_select_item);
      sKeys.put("layout/tran_select_language_dialog_0", com.rentenex.vvdig.R.layout.tran_select_language_dialog);
      // The tran_suspen_dialog key maps to the layout with local id 166. Its position among the
      // puts follows the tag strings, not the constant declarations.
      sKeys.put("layout/tran_suspen_dialog_0", com.rentenex.vvdig.R.layout.tran_suspen_dialog);
      sKeys.put("layout/tran_voice_list_dialog_0", com.rentenex.vvdig.R.layout.tran_voice_list_dialog);
      sKeys.put("layout/tran_voice_list_item_0", com.rentenex.vvdig.R.layout.tran_voice_list_item);
      sKeys.put("layout/translation_text_his_item_0", com.rentenex.vvdig.R.layout.translation_text_his_item);
      sKeys.put("layout/translation_title_bar_0", com.rentenex.vvdig.R.layout.translation_title_bar);
      sKeys.put("layout/up_popup_layout_0", com.rentenex.vvdig.R.layout.up_popup_layout);
      sKeys.put("layout/work_reply_item_0", com.rentenex.vvdig.R.layout.work_reply_item);
      // The 173rd entry, the same count as INTERNAL_LAYOUT_ID_LOOKUP. ys_main_list_item has local
      // id 173, and its tag is accepted in internalGetViewDataBinding3.
      sKeys.put("layout/ys_main_list_item_0", com.rentenex.vvdig.R.layout.ys_main_list_item);
    }
  }
}
