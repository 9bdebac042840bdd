/*
 * Registers the person module's screens with a router by filling a string-to-class map. The router
 * owns the map and passes it to handle, which adds one entry per screen and never reads or removes
 * anything. Each key is the exact string callers must use to reach that screen. Most keys spell
 * out the activity's fully qualified class name, but several do not, so a key cannot be rebuilt
 * from a class name. Adding a screen means adding an import and one put call; removing one means
 * deleting both.
 */
package com.chenenyu.router;

import com.chunhui.moduleperson.activity.about.AboutActivity;
import com.chunhui.moduleperson.activity.alarm.DateSelectedActivity;
import com.chunhui.moduleperson.activity.alarm.MessageAlertActivity;
import com.chunhui.moduleperson.activity.alarm.MessageDisplayActivity;
import com.chunhui.moduleperson.activity.alarm.MessageScreenInfoActivity;
import com.chunhui.moduleperson.activity.alarm.ipad.IpadMessageAlertActivity;
import com.chunhui.moduleperson.activity.cloud.CloudDetailActivity;
import com.chunhui.moduleperson.activity.cloud.CloudDeviceListActivity;
import com.chunhui.moduleperson.activity.cloud.CloudExchangeActivity;
import com.chunhui.moduleperson.activity.cloud.CloudFeedbackActivity;
import com.chunhui.moduleperson.activity.cloud.CloudIntroduceActivity;
import com.chunhui.moduleperson.activity.cloud.CloudOfflineRebindActivity;
import com.chunhui.moduleperson.activity.cloud.CloudRebindActivity;
import com.chunhui.moduleperson.activity.cloud.CloudRecordActivity;
import com.chunhui.moduleperson.activity.cloud.CloudRecordActivity02;
import com.chunhui.moduleperson.activity.cloud.CloudServiceActivity;
import com.chunhui.moduleperson.activity.cloud.CloudServiceListActivity;
import com.chunhui.moduleperson.activity.cloud.CloudStoreActivity02;
import com.chunhui.moduleperson.activity.cloud.OrderDetailActivity;
import com.chunhui.moduleperson.activity.cloud.OrderPayActivity;
import com.chunhui.moduleperson.activity.help.AddDeviceHelpActivity;
import com.chunhui.moduleperson.activity.help.AddHelpActivity;
import com.chunhui.moduleperson.activity.help.AdvanceUserHelpActivity;
import com.chunhui.moduleperson.activity.help.CloudFunctionHelp;
import com.chunhui.moduleperson.activity.help.CommonPreviewActivity;
import com.chunhui.moduleperson.activity.help.CommonProblemActivity;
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
import com.chunhui.moduleperson.activity.information.ModifyPasswordActivity;
import com.chunhui.moduleperson.activity.information.PersonalInformationActivity;
import com.chunhui.moduleperson.activity.privacy.PrivacySettingActivity;
import com.chunhui.moduleperson.activity.resource.NativeGalleryActivity;
import com.chunhui.moduleperson.activity.resource.NativePlayActivity;
import com.chunhui.moduleperson.activity.resource.NativeResourcesActivity02;
import com.chunhui.moduleperson.activity.setting.MobileDataStatisticsActivity;
import com.chunhui.moduleperson.activity.setting.SettingActivity;
import com.chunhui.moduleperson.activity.share.DeviceShareManageActivity;
import com.chunhui.moduleperson.activity.terms.TermsServiceActivity;

import java.util.Map;

/**
 * One route table among possibly several that a router queries; it keeps no state of its own, so
 * calling handle more than once writes the same entries again.
 */
public class ModulePersonRouteTable implements RouteTable {

    /**
     * Adds every route of this module to the collector passed in by the caller; the collector must
     * be non-null and writable, since each line calls put on it directly.
     */
    @Override
    public void handle(Map<String, Class<?>> collector) {
        // All keys in this method are distinct, so the order of the put calls does not change the
        // result; under the Map contract a repeated key would replace the earlier class.
        collector.put("com.chunhui.moduleperson.activity.cloud.CloudIntroduceActivity",
                CloudIntroduceActivity.class);
        // CloudRecordActivity02 and CloudRecordActivity (registered further down) are separate
        // screens under separate keys, so a caller picks one by the exact suffix it asks for.
        collector.put("com.chunhui.moduleperson.activity.cloud.CloudRecordActivity02",
                CloudRecordActivity02.class);
        collector.put("com.chunhui.moduleperson.activity.alarm.MessageDisplayActivity",
                MessageDisplayActivity.class);
        collector.put("com.chunhui.moduleperson.activity.cloud.CloudOfflineRebindActivity",
                CloudOfflineRebindActivity.class);
        collector.put("com.chunhui.moduleperson.activity.help.HelpPageActivity",
                HelpPageActivity.class);
        collector.put("com.chunhui.moduleperson.activity.help.CloudFunctionHelp",
                CloudFunctionHelp.class);
        collector.put("com.chunhui.moduleperson.activity.alarm.MessageAlertActivity",
                MessageAlertActivity.class);
        // The key omits the ipad segment of the class's real package, so callers must use this
        // shorter string, not the class's own name.
        collector.put("com.chunhui.moduleperson.activity.alarm.IpadMessageAlertActivity",
                IpadMessageAlertActivity.class);
        // The key ends in bindAccount instead of the class name, so a name-based lookup for
        // BindAccountActivity would not find this entry.
        collector.put("com.chunhui.moduleperson.activity.information.bindAccount",
                BindAccountActivity.class);
        collector.put("com.chunhui.moduleperson.activity.cloud.OrderDetailActivity",
                OrderDetailActivity.class);
        collector.put("com.chunhui.moduleperson.activity.cloud.CloudServiceActivity",
                CloudServiceActivity.class);
        collector.put("com.chunhui.moduleperson.activity.cloud.CloudExchangeActivity",
                CloudExchangeActivity.class);
        collector.put("com.chunhui.moduleperson.activity.information.InputVerifyCodeActivity",
                InputVerifyCodeActivity.class);
        collector.put("com.chunhui.moduleperson.activity.cloud.CloudRebindActivity",
                CloudRebindActivity.class);
        collector.put("com.chunhui.moduleperson.activity.setting.SettingActivity",
                SettingActivity.class);
        collector.put("com.chunhui.moduleperson.activity.cloud.CloudServiceListActivity",
                CloudServiceListActivity.class);
        collector.put("com.chunhui.moduleperson.activity.help.OfflineHelpActivity",
                OfflineHelpActivity.class);
        collector.put("com.chunhui.moduleperson.activity.help.AdvanceUserHelpActivity",
                AdvanceUserHelpActivity.class);
        collector.put("com.chunhui.moduleperson.activity.cloud.CloudStoreActivity02",
                CloudStoreActivity02.class);
        // The key names nativeResourcesActivity in lower camel case but resolves to
        // NativeResourcesActivity02; callers asking for this string get the 02 screen.
        collector.put("com.chunhui.moduleperson.activity.resource.nativeResourcesActivity",
                NativeResourcesActivity02.class);
        collector.put("com.chunhui.moduleperson.activity.help.UsingHelpActivity",
                UsingHelpActivity.class);
        collector.put("com.chunhui.moduleperson.activity.cloud.CloudFeedbackActivity",
                CloudFeedbackActivity.class);
        collector.put("com.chunhui.moduleperson.activity.help.AddDeviceHelpActivity",
                AddDeviceHelpActivity.class);
        // Lower-case key modifyPasswordActivity; lookups are case-sensitive string matches, so
        // ModifyPasswordActivity as a key would miss.
        collector.put("com.chunhui.moduleperson.activity.information.modifyPasswordActivity",
                ModifyPasswordActivity.class);
        collector.put("com.chunhui.moduleperson.activity.cloud.CloudDetailActivity",
                CloudDetailActivity.class);
        collector.put("com.chunhui.moduleperson.activity.terms.TermsServiceActivity",
                TermsServiceActivity.class);
        collector.put("com.chunhui.moduleperson.activity.help.MoreHelpActivity",
                MoreHelpActivity.class);
        collector.put("com.chunhui.moduleperson.activity.information.BindMobileActivity",
                BindMobileActivity.class);
        // Same pattern as the password route above: the key starts with a lower-case letter,
        // unlike the imported class name.
        collector.put("com.chunhui.moduleperson.activity.information.inputNewPasswordActivity",
                InputNewPasswordActivity.class);
        collector.put("com.chunhui.moduleperson.activity.cloud.OrderPayActivity",
                OrderPayActivity.class);
        collector.put("com.chunhui.moduleperson.activity.share.DeviceShareManageActivity",
                DeviceShareManageActivity.class);
        collector.put("com.chunhui.moduleperson.activity.information.BindMailActivity",
                BindMailActivity.class);
        collector.put("com.chunhui.moduleperson.activity.resource.NativePlayActivity",
                NativePlayActivity.class);
        collector.put("com.chunhui.moduleperson.activity.about.AboutActivity",
                AboutActivity.class);
        collector.put("com.chunhui.moduleperson.activity.help.AddHelpActivity",
                AddHelpActivity.class);
        collector.put("com.chunhui.moduleperson.activity.help.CommonPreviewActivity",
                CommonPreviewActivity.class);
        collector.put("com.chunhui.moduleperson.activity.setting.MobileDataStatisticsActivity",
                MobileDataStatisticsActivity.class);
        // UsingHelpActivity02 has its own key next to UsingHelpActivity, so both help screens stay
        // reachable independently.
        collector.put("com.chunhui.moduleperson.activity.help.UsingHelpActivity02",
                UsingHelpActivity02.class);
        collector.put("com.chunhui.moduleperson.activity.cloud.CloudRecordActivity",
                CloudRecordActivity.class);
        collector.put("com.chunhui.moduleperson.activity.privacy.PrivacySettingActivity",
                PrivacySettingActivity.class);
        collector.put("com.chunhui.moduleperson.activity.help.CommonProblemActivity",
                CommonProblemActivity.class);
        // The key says personInformationActivity while the class is PersonalInformationActivity;
        // callers must use the key as written here.
        collector.put("com.chunhui.moduleperson.activity.information.personInformationActivity",
                PersonalInformationActivity.class);
        collector.put("com.chunhui.moduleperson.activity.resource.NativeGalleryActivity",
                NativeGalleryActivity.class);
        collector.put("com.chunhui.moduleperson.activity.alarm.MessageScreenInfoActivity",
                MessageScreenInfoActivity.class);
        collector.put("com.chunhui.moduleperson.activity.alarm.DateSelectedActivity",
                DateSelectedActivity.class);
        collector.put("com.chunhui.moduleperson.activity.help.QuestHelpV2Activity",
                QuestHelpV2Activity.class);
        collector.put("com.chunhui.moduleperson.activity.cloud.CloudDeviceListActivity",
                CloudDeviceListActivity.class);
        // Last entry; a new route can go anywhere in the list, because the keys do not depend on
        // order.
        collector.put("com.chunhui.moduleperson.activity.help.ReasonsHelpV2Activity",
                ReasonsHelpV2Activity.class);
    }
}
