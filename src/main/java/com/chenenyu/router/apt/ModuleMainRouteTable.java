/*
 * Registers this module's screens in a string-keyed table, so other code can find an Activity
 * class by a text key instead of importing the class. The one class implements RouteTable. Its
 * handle method writes one entry per screen into a map the caller supplies, and it reads nothing
 * back, returns nothing and keeps nothing in fields. A caller finds a screen only by passing
 * exactly the key string used here. That key is part of the contract even where it differs from
 * the class's own qualified name. If the same map also gets entries from other tables, a repeated
 * key lets whichever put runs last win.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.bravora.modulemain.activity.MainActivity;
import com.bravora.modulemain.activity.backup.VideoBackupConfigActivity;
import com.bravora.modulemain.activity.backup.VideoBackupExploreActivity;
import com.bravora.modulemain.activity.backup.VideoBackupExploreByDeviceActivity;
import com.bravora.modulemain.activity.backup.VideoRecordSearchActivity;
import com.bravora.modulemain.activity.democenter.DemoCenterActivityV2;
import com.bravora.modulemain.activity.democenter.ShowDemoCenterActivity;
import com.bravora.modulemain.activity.guide.BindWeChatActivity;
import com.bravora.modulemain.activity.home.ChangingHomeActivity;
import com.bravora.modulemain.activity.lte.LTEManagerActivity;
import com.bravora.modulemain.activity.lte.LtePackageActivity;
import com.bravora.modulemain.activity.lte.LteRechargeActivity;
import com.bravora.modulemain.activity.lte.SimCardStatusActivity;
import com.bravora.modulemain.activity.lte.SimCardUnlockActivity;
import com.bravora.modulemain.activity.networkmap.AuditRecordsActivity;
import com.bravora.modulemain.activity.networkmap.NetWorkMapActivity;
import com.bravora.modulemain.activity.networkmap.PlatformInActivity;
import com.bravora.modulemain.activity.networkmap.SelectAddressActivity;
import com.bravora.modulemain.activity.networkmap.SelectCityActivity;
import com.bravora.modulemain.activity.networkmap.SelectServiceProviderActivity;
import com.bravora.modulemain.activity.networkmap.SelectServiceRegTypeActivity;
import com.bravora.modulemain.activity.networkmap.ServiceProviderDetailActivity;
import com.bravora.modulemain.activity.networkmap.ServiceProviderRegestActivity;
import com.bravora.modulemain.activity.preset.PresetUsageActivity;
import com.bravora.modulemain.activity.setting.AddToneActivity;
import com.bravora.modulemain.activity.setting.AdjustCoordinateActivity;
import com.bravora.modulemain.activity.setting.AlarmVoiceCustomActivity;
import com.bravora.modulemain.activity.setting.AudioVolumeActivity;
import com.bravora.modulemain.activity.setting.CordonHelpActivity;
import com.bravora.modulemain.activity.setting.CordonSettingActivity;
import com.bravora.modulemain.activity.setting.DeviceAPInfoActivity;
import com.bravora.modulemain.activity.setting.DeviceInfoActivity;
import com.bravora.modulemain.activity.setting.DeviceModifyPasswordActivity;
import com.bravora.modulemain.activity.setting.DeviceMotionSettingManagerActivity;
import com.bravora.modulemain.activity.setting.DeviceSettingLightAlarmActivity;
import com.bravora.modulemain.activity.setting.DeviceSettingManagerActivity;
import com.bravora.modulemain.activity.setting.DeviceVideoOSDSettingActivity;
import com.bravora.modulemain.activity.setting.DeviceWifiInfoActivity;
import com.bravora.modulemain.activity.setting.DeviceWifiInfoActivityV2;
import com.bravora.modulemain.activity.setting.GateWayFirmwareUpgradeActivity;
import com.bravora.modulemain.activity.setting.GatewayChannelSettingActivityV2;
import com.bravora.modulemain.activity.setting.GatewaySettingActivityV2;
import com.bravora.modulemain.activity.setting.MessagePushBitScheduleActivity;
import com.bravora.modulemain.activity.setting.MotionDetectionToneActivity;
import com.bravora.modulemain.activity.setting.PIRScheduleActivity;
import com.bravora.modulemain.activity.setting.PrivacyMaskActivity;
import com.bravora.modulemain.activity.setting.RecordAlarmVoiceActivity;
import com.bravora.modulemain.activity.setting.RecordScheduleActivity;
import com.bravora.modulemain.activity.setting.RecordToneActivity;
import com.bravora.modulemain.activity.setting.RecordTypeActivity;
import com.bravora.modulemain.activity.setting.ScheduleSettingActivity;
import com.bravora.modulemain.activity.setting.ShutDownActivity;
import com.bravora.modulemain.activity.setting.SingleSettingActivityV2;
import com.bravora.modulemain.activity.setting.TFCardSettingActivity;
import com.bravora.modulemain.activity.setting.TalkModeActivity;
import com.bravora.modulemain.activity.setting.TimeZoneActivity;
import com.bravora.modulemain.activity.setting.TimerScheduleActivity;
import com.bravora.modulemain.activity.setting.WorkModeActivity;
import com.bravora.modulemain.activity.share.DeviceShareActivity;
import com.bravora.modulemain.activity.videodownload.CloudVideoDownloadActivity;
import com.bravora.modulemain.activity.videodownload.TFCardVideoDownloadActivity;
import com.bravora.modulemain.activity.videodownload.VideoDownloadProgressActivity;
import com.bravora.modulemain.mvpdisplay.activity.AddToneActivityV2;
import com.bravora.modulemain.mvpdisplay.activity.AlarmDisplayActivity;
import com.bravora.modulemain.mvpdisplay.activity.CloudServiceActivityV2;
import com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03;
import com.bravora.modulemain.mvpdisplay.activity.CommonDisplayActivityV3;
import com.bravora.modulemain.mvpdisplay.activity.DoorbellDisplayActivity;

import java.util.Map;

/**
 * Holds no state, so one instance can fill any number of maps. Calling handle again on a map it
 * has already filled writes the same 68 keys with identical values, leaving the contents
 * unchanged.
 */
public class ModuleMainRouteTable implements RouteTable {
    /**
     * Adds every mapping in one pass by calling put on the supplied map. A null map throws
     * NullPointerException at the first put, before any entry is written. A map that rejects put,
     * such as an unmodifiable one, throws UnsupportedOperationException there instead. Entries are
     * written in the order listed, but no key here repeats, so the order has no effect on the
     * final contents. Evaluating a Class literal does not run the target class's static
     * initializers, so registering a screen does not execute that screen's static code.
     */
    @Override
    public void handle(Map<String, Class<?>> routes) {
          // Keys are compared as exact, case-sensitive strings. A lookup with any other spelling,
          // even one differing only in the case of a single letter, finds no entry from this
          // table.
          routes.put("com.bravora.modulemain.activity.setting.TFCardSettingActivity",TFCardSettingActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.ScheduleSettingActivity",ScheduleSettingActivity.class);
          routes.put("com.bravora.modulemain.activity.preset.PresetUsageActivity",PresetUsageActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.DeviceVideoOSDSettingActivity",DeviceVideoOSDSettingActivity.class);
          // This key leaves out the backup package segment, although the imported class lives in
          // activity.backup. A caller must ask for the key as written. A lookup string built from
          // VideoRecordSearchActivity.class.getName() includes .backup. and therefore misses.
          routes.put("com.bravora.modulemain.activity.VideoRecordSearchActivity",VideoRecordSearchActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.RecordAlarmVoiceActivity",RecordAlarmVoiceActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.AlarmVoiceCustomActivity",AlarmVoiceCustomActivity.class);
          routes.put("com.bravora.modulemain.activity.lte.LTEManagerActivity",LTEManagerActivity.class);
          routes.put("com.bravora.modulemain.activity.lte.SimCardStatusActivity",SimCardStatusActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.PrivacyMaskActivity",PrivacyMaskActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.DeviceInfoActivity",DeviceInfoActivity.class);
          // Uses the same shortened key form as the VideoRecordSearchActivity entry, with the
          // backup segment absent. The VideoBackupExploreActivity and
          // VideoBackupExploreByDeviceActivity entries below follow the same pattern, so all four
          // backup-package screens share it.
          routes.put("com.bravora.modulemain.activity.VideoBackupConfigActivity",VideoBackupConfigActivity.class);
          routes.put("com.bravora.modulemain.activity.videodownload.CloudVideoDownloadActivity",CloudVideoDownloadActivity.class);
          routes.put("com.bravora.modulemain.activity.democenter.DemoCenterActivityV2",DemoCenterActivityV2.class);
          // DeviceWifiInfoActivity and this V2 class are each registered under their own key, so
          // either screen can be opened. Deleting one entry does not send its key to the other.
          // The lookup for the deleted key simply finds nothing here.
          routes.put("com.bravora.modulemain.activity.setting.DeviceWifiInfoActivityV2",DeviceWifiInfoActivityV2.class);
          routes.put("com.bravora.modulemain.activity.setting.DeviceMotionSettingManagerActivity",DeviceMotionSettingManagerActivity.class);
          routes.put("com.bravora.modulemain.activity.guide.BindWeChatActivity",BindWeChatActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.TalkModeActivity",TalkModeActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.SingleSettingActivityV2",SingleSettingActivityV2.class);
          // The key for the main screen has no subpackage segment, and that matches the class's
          // real location directly in the activity package. It is an ordinary entry with no
          // special position in the map.
          routes.put("com.bravora.modulemain.activity.MainActivity",MainActivity.class);
          routes.put("com.bravora.modulemain.activity.networkmap.SelectServiceProviderActivity",SelectServiceProviderActivity.class);
          routes.put("com.bravora.modulemain.activity.networkmap.PlatformInActivity",PlatformInActivity.class);
          routes.put("com.bravora.modulemain.activity.networkmap.ServiceProviderDetailActivity",ServiceProviderDetailActivity.class);
          routes.put("com.bravora.modulemain.activity.VideoBackupExploreActivity",VideoBackupExploreActivity.class);
          // The AddToneActivity in the setting package stays registered alongside
          // AddToneActivityV2 from the mvpdisplay package further down. Their keys differ in both
          // package and suffix, so neither overwrites the other.
          routes.put("com.bravora.modulemain.activity.setting.AddToneActivity",AddToneActivity.class);
          // For each mvpdisplay.activity entry in this table, the key equals the class's full
          // qualified name. The key therefore shows which of the two package trees the class comes
          // from.
          routes.put("com.bravora.modulemain.mvpdisplay.activity.CommonDisplayActivityV3",CommonDisplayActivityV3.class);
          routes.put("com.bravora.modulemain.activity.lte.LteRechargeActivity",LteRechargeActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.DeviceWifiInfoActivity",DeviceWifiInfoActivity.class);
          routes.put("com.bravora.modulemain.activity.networkmap.SelectServiceRegTypeActivity",SelectServiceRegTypeActivity.class);
          routes.put("com.bravora.modulemain.activity.networkmap.ServiceProviderRegestActivity",ServiceProviderRegestActivity.class);
          routes.put("com.bravora.modulemain.activity.share.DeviceShareActivity",DeviceShareActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.TimerScheduleActivity",TimerScheduleActivity.class);
          routes.put("com.bravora.modulemain.activity.lte.LtePackageActivity",LtePackageActivity.class);
          routes.put("com.bravora.modulemain.activity.networkmap.NetWorkMapActivity",NetWorkMapActivity.class);
          // Only the store screen with the 03 suffix is registered by this table. A lookup for
          // another numbered store class is not answered by any entry here.
          routes.put("com.bravora.modulemain.mvpdisplay.activity.CloudStoreActivity03",CloudStoreActivity03.class);
          routes.put("com.bravora.modulemain.activity.lte.SimCardUnlockActivity",SimCardUnlockActivity.class);
          // Last of the four backup-package screens whose key omits the backup segment. If this
          // class moves or its key is rewritten to the full name, every caller using the shortened
          // key must change too.
          routes.put("com.bravora.modulemain.activity.VideoBackupExploreByDeviceActivity",VideoBackupExploreByDeviceActivity.class);
          routes.put("com.bravora.modulemain.activity.videodownload.TFCardVideoDownloadActivity",TFCardVideoDownloadActivity.class);
          // DeviceSettingManagerActivity and DeviceMotionSettingManagerActivity are separate
          // screens under separate keys. A key that is a prefix of another is still a distinct map
          // key, so similar names never clash.
          routes.put("com.bravora.modulemain.activity.setting.DeviceSettingManagerActivity",DeviceSettingManagerActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.RecordTypeActivity",RecordTypeActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.AdjustCoordinateActivity",AdjustCoordinateActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.PIRScheduleActivity",PIRScheduleActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.MessagePushBitScheduleActivity",MessagePushBitScheduleActivity.class);
          routes.put("com.bravora.modulemain.activity.networkmap.SelectAddressActivity",SelectAddressActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.AudioVolumeActivity",AudioVolumeActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.CordonHelpActivity",CordonHelpActivity.class);
          routes.put("com.bravora.modulemain.activity.networkmap.SelectCityActivity",SelectCityActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.DeviceModifyPasswordActivity",DeviceModifyPasswordActivity.class);
          // Only V2 forms of the gateway setting screens appear in this table, here and in the
          // GatewayChannelSettingActivityV2 entry. A lookup for an unsuffixed gateway setting name
          // finds no entry from this method.
          routes.put("com.bravora.modulemain.activity.setting.GatewaySettingActivityV2",GatewaySettingActivityV2.class);
          routes.put("com.bravora.modulemain.activity.setting.WorkModeActivity",WorkModeActivity.class);
          routes.put("com.bravora.modulemain.mvpdisplay.activity.DoorbellDisplayActivity",DoorbellDisplayActivity.class);
          routes.put("com.bravora.modulemain.activity.videodownload.VideoDownloadProgressActivity",VideoDownloadProgressActivity.class);
          routes.put("com.bravora.modulemain.activity.democenter.ShowDemoCenterActivity",ShowDemoCenterActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.RecordScheduleActivity",RecordScheduleActivity.class);
          // Like most settings screens, the time zone screen's key matches its real package,
          // activity.setting. Moving the class to another package without updating this key would
          // leave callers resolving the old key string.
          routes.put("com.bravora.modulemain.activity.setting.TimeZoneActivity",TimeZoneActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.ShutDownActivity",ShutDownActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.RecordToneActivity",RecordToneActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.CordonSettingActivity",CordonSettingActivity.class);
          routes.put("com.bravora.modulemain.activity.networkmap.AuditRecordsActivity",AuditRecordsActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.MotionDetectionToneActivity",MotionDetectionToneActivity.class);
          // This is the V2 tone screen. Its older counterpart in the setting package was
          // registered earlier, and both remain reachable.
          routes.put("com.bravora.modulemain.mvpdisplay.activity.AddToneActivityV2",AddToneActivityV2.class);
          routes.put("com.bravora.modulemain.activity.setting.DeviceAPInfoActivity",DeviceAPInfoActivity.class);
          routes.put("com.bravora.modulemain.mvpdisplay.activity.AlarmDisplayActivity",AlarmDisplayActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.DeviceSettingLightAlarmActivity",DeviceSettingLightAlarmActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.GateWayFirmwareUpgradeActivity",GateWayFirmwareUpgradeActivity.class);
          routes.put("com.bravora.modulemain.activity.home.ChangingHomeActivity",ChangingHomeActivity.class);
          routes.put("com.bravora.modulemain.activity.setting.GatewayChannelSettingActivityV2",GatewayChannelSettingActivityV2.class);
          // Last entry. A new screen in this module needs an import above and one more put here,
          // with a key not used by any other entry in this table or in any table that fills the
          // same map.
          routes.put("com.bravora.modulemain.mvpdisplay.activity.CloudServiceActivityV2",CloudServiceActivityV2.class);
    }
}
