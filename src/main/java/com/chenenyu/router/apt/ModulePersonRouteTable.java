/*
 * Registers a second module's screens by mapping text keys to Activity classes in a
 * caller-supplied map, so other code can open a screen by key without importing it. As with the
 * main-module table, a key need not equal the class's qualified name. Some keys start the simple
 * name with a lower-case letter, some use a shorter or different word, and one points to a class
 * with an unrelated name. Callers must use each key exactly as written. A new screen needs both an
 * import and a put whose key is unused elsewhere in the map it shares.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.chunhui.moduleperson.activity.about.AboutActivity;
import com.chunhui.moduleperson.activity.alarm.DateSelectedActivity;
import com.chunhui.moduleperson.activity.alarm.MessageAlertActivity;
import com.chunhui.moduleperson.activity.alarm.MessageScreenInfoActivity;
import com.chunhui.moduleperson.activity.cloud.CloudExchangeActivity;
import com.chunhui.moduleperson.activity.cloud.CloudOfflineRebindActivity;
import com.chunhui.moduleperson.activity.cloud.CloudOfflineRebindActivityV2;
import com.chunhui.moduleperson.activity.cloud.CloudRebindActivity;
import com.chunhui.moduleperson.activity.cloud.CloudRebindActivityV2;
import com.chunhui.moduleperson.activity.cloud.CloudServiceNotBuyActivity;
import com.chunhui.moduleperson.activity.cloud.CloudStoreActivity02;
import com.chunhui.moduleperson.activity.help.AddDeviceHelpActivity;
import com.chunhui.moduleperson.activity.help.AddHelpActivity;
import com.chunhui.moduleperson.activity.help.CloudFunctionHelp;
import com.chunhui.moduleperson.activity.help.CommonPreviewActivity;
import com.chunhui.moduleperson.activity.help.CommonProblemActivity;
import com.chunhui.moduleperson.activity.help.DianJiangStoreActivity;
import com.chunhui.moduleperson.activity.help.HelpAndFeedBackActivity;
import com.chunhui.moduleperson.activity.help.HelpPageActivity;
import com.chunhui.moduleperson.activity.help.MoreHelpActivity;
import com.chunhui.moduleperson.activity.help.OfflineHelpActivity;
import com.chunhui.moduleperson.activity.help.QuestHelpV2Activity;
import com.chunhui.moduleperson.activity.help.ReasonsHelpV2Activity;
import com.chunhui.moduleperson.activity.help.UsingHelpActivity;
import com.chunhui.moduleperson.activity.help.UsingHelpActivity02;
import com.chunhui.moduleperson.activity.information.BindAccountActivity;
import com.chunhui.moduleperson.activity.information.BindMailActivity;
import com.chunhui.moduleperson.activity.information.BindMobileActivity;
import com.chunhui.moduleperson.activity.information.InputNewPasswordActivity;
import com.chunhui.moduleperson.activity.information.InputVerifyCodeActivity;
import com.chunhui.moduleperson.activity.information.IotGetSupportActivity;
import com.chunhui.moduleperson.activity.information.LoginRecordActivity;
import com.chunhui.moduleperson.activity.information.ModifyPasswordActivity;
import com.chunhui.moduleperson.activity.information.PersonalInformationActivity;
import com.chunhui.moduleperson.activity.privacy.PrivacySettingActivity;
import com.chunhui.moduleperson.activity.resource.NativeGalleryActivity;
import com.chunhui.moduleperson.activity.resource.NativePlayActivity;
import com.chunhui.moduleperson.activity.resource.NativeResourcesActivity02;
import com.chunhui.moduleperson.activity.setting.MobileDataStatisticsActivity;
import com.chunhui.moduleperson.activity.setting.SettingActivity;
import com.chunhui.moduleperson.activity.share.DeviceShareManageActivity;
import com.chunhui.moduleperson.activity.supportcenter.SupportCenterActivity;
import com.chunhui.moduleperson.activity.systemmessage.SystemMessageActivity;
import com.chunhui.moduleperson.activity.systemmessage.SystemMessageDetailActivity;
import com.chunhui.moduleperson.activity.systemmessage.SystemMessageTypeActivity;
import com.chunhui.moduleperson.activity.terms.TermsServiceActivity;

import java.util.Map;

/**
 * Keeps no fields. Each handle call writes the same fixed 46 entries, so repeated calls on one map
 * leave it unchanged after the first.
 */
public class ModulePersonRouteTable implements RouteTable {
    /**
     * Fills the map with one put per screen. A null map throws NullPointerException at the first
     * put, before anything is stored. Every key here starts with com.chunhui.moduleperson, while
     * every key in the main table starts with com.bravora.modulemain. The two tables therefore
     * cannot overwrite each other, even when both fill the same map.
     */
    @Override
    public void handle(Map<String, Class<?>> routes) {
          // The key starts its simple name with a lower-case n and has no 02 suffix, yet it
          // resolves to NativeResourcesActivity02. A lookup built from that class's real name
          // finds nothing in this table.
          routes.put("com.chunhui.moduleperson.activity.resource.nativeResourcesActivity",NativeResourcesActivity02.class);
          // The key's simple name differs entirely from the class it opens,
          // DianJiangStoreActivity. Searching the keys for that class name will not find this
          // route.
          routes.put("com.chunhui.moduleperson.activity.help.TestWebViewCookiekActivity",DianJiangStoreActivity.class);
          routes.put("com.chunhui.moduleperson.activity.cloud.CloudOfflineRebindActivity",CloudOfflineRebindActivity.class);
          routes.put("com.chunhui.moduleperson.activity.cloud.CloudServiceNotBuyActivity",CloudServiceNotBuyActivity.class);
          routes.put("com.chunhui.moduleperson.activity.resource.NativeGalleryActivity",NativeGalleryActivity.class);
          routes.put("com.chunhui.moduleperson.activity.setting.SettingActivity",SettingActivity.class);
          routes.put("com.chunhui.moduleperson.activity.information.BindMobileActivity",BindMobileActivity.class);
          routes.put("com.chunhui.moduleperson.activity.supportcenter.SupportCenterActivity",SupportCenterActivity.class);
          routes.put("com.chunhui.moduleperson.activity.help.HelpPageActivity",HelpPageActivity.class);
          routes.put("com.chunhui.moduleperson.activity.help.AddHelpActivity",AddHelpActivity.class);
          routes.put("com.chunhui.moduleperson.activity.help.MoreHelpActivity",MoreHelpActivity.class);
          routes.put("com.chunhui.moduleperson.activity.information.IotGetSupportActivity",IotGetSupportActivity.class);
          // CloudRebindActivity and CloudRebindActivityV2 each keep their own key, and so do
          // CloudOfflineRebindActivity and its V2. Every version of both screens stays reachable.
          routes.put("com.chunhui.moduleperson.activity.cloud.CloudRebindActivityV2",CloudRebindActivityV2.class);
          routes.put("com.chunhui.moduleperson.activity.help.CommonPreviewActivity",CommonPreviewActivity.class);
          routes.put("com.chunhui.moduleperson.activity.cloud.CloudExchangeActivity",CloudExchangeActivity.class);
          // UsingHelpActivity02 and the later UsingHelpActivity are another pair registered side
          // by side under distinct keys.
          routes.put("com.chunhui.moduleperson.activity.help.UsingHelpActivity02",UsingHelpActivity02.class);
          routes.put("com.chunhui.moduleperson.activity.help.CommonProblemActivity",CommonProblemActivity.class);
          // The key differs from the class name in two ways: a lower-case p, and person in place
          // of Personal. For example, PersonalInformationActivity.class.getName() gives
          // com.chunhui.moduleperson.activity.information.PersonalInformationActivity, which does
          // not match this key.
          routes.put("com.chunhui.moduleperson.activity.information.personInformationActivity",PersonalInformationActivity.class);
          routes.put("com.chunhui.moduleperson.activity.privacy.PrivacySettingActivity",PrivacySettingActivity.class);
          // The key has a lower-case first letter, so it does not equal InputNewPasswordActivity's
          // qualified name.
          routes.put("com.chunhui.moduleperson.activity.information.inputNewPasswordActivity",InputNewPasswordActivity.class);
          routes.put("com.chunhui.moduleperson.activity.systemmessage.SystemMessageTypeActivity",SystemMessageTypeActivity.class);
          routes.put("com.chunhui.moduleperson.activity.cloud.CloudOfflineRebindActivityV2",CloudOfflineRebindActivityV2.class);
          routes.put("com.chunhui.moduleperson.activity.alarm.MessageScreenInfoActivity",MessageScreenInfoActivity.class);
          routes.put("com.chunhui.moduleperson.activity.alarm.DateSelectedActivity",DateSelectedActivity.class);
          routes.put("com.chunhui.moduleperson.activity.information.InputVerifyCodeActivity",InputVerifyCodeActivity.class);
          routes.put("com.chunhui.moduleperson.activity.cloud.CloudRebindActivity",CloudRebindActivity.class);
          routes.put("com.chunhui.moduleperson.activity.alarm.MessageAlertActivity",MessageAlertActivity.class);
          routes.put("com.chunhui.moduleperson.activity.information.LoginRecordActivity",LoginRecordActivity.class);
          routes.put("com.chunhui.moduleperson.activity.setting.MobileDataStatisticsActivity",MobileDataStatisticsActivity.class);
          routes.put("com.chunhui.moduleperson.activity.terms.TermsServiceActivity",TermsServiceActivity.class);
          routes.put("com.chunhui.moduleperson.activity.systemmessage.SystemMessageActivity",SystemMessageActivity.class);
          routes.put("com.chunhui.moduleperson.activity.share.DeviceShareManageActivity",DeviceShareManageActivity.class);
          routes.put("com.chunhui.moduleperson.activity.cloud.CloudStoreActivity02",CloudStoreActivity02.class);
          routes.put("com.chunhui.moduleperson.activity.help.UsingHelpActivity",UsingHelpActivity.class);
          routes.put("com.chunhui.moduleperson.activity.help.ReasonsHelpV2Activity",ReasonsHelpV2Activity.class);
          routes.put("com.chunhui.moduleperson.activity.information.BindMailActivity",BindMailActivity.class);
          routes.put("com.chunhui.moduleperson.activity.help.QuestHelpV2Activity",QuestHelpV2Activity.class);
          routes.put("com.chunhui.moduleperson.activity.help.CloudFunctionHelp",CloudFunctionHelp.class);
          routes.put("com.chunhui.moduleperson.activity.help.HelpAndFeedBackActivity",HelpAndFeedBackActivity.class);
          routes.put("com.chunhui.moduleperson.activity.resource.NativePlayActivity",NativePlayActivity.class);
          // The key ends in bindAccount with no Activity suffix, while the class is
          // BindAccountActivity. It is the shortest simple name among this table's keys.
          routes.put("com.chunhui.moduleperson.activity.information.bindAccount",BindAccountActivity.class);
          routes.put("com.chunhui.moduleperson.activity.systemmessage.SystemMessageDetailActivity",SystemMessageDetailActivity.class);
          routes.put("com.chunhui.moduleperson.activity.help.OfflineHelpActivity",OfflineHelpActivity.class);
          // The key has a lower-case m. This ModifyPasswordActivity is a different class from the
          // main table's DeviceModifyPasswordActivity, and the differing key prefixes keep the two
          // apart.
          routes.put("com.chunhui.moduleperson.activity.information.modifyPasswordActivity",ModifyPasswordActivity.class);
          routes.put("com.chunhui.moduleperson.activity.help.AddDeviceHelpActivity",AddDeviceHelpActivity.class);
          // Last entry. The puts carry no priority, so reordering them changes nothing as long as
          // every key stays distinct.
          routes.put("com.chunhui.moduleperson.activity.about.AboutActivity",AboutActivity.class);
    }
}
