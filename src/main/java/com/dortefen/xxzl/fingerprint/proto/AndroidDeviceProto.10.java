package com.dortefen.xxzl.fingerprint.proto;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.XzProtobuf.ByteString;
import com.dortefen.xxzl.XzProtobuf.GeneratedMessageLite;

/**
 * Holder type for the device-info request message. The only members shown are the nested
 * DeviceInfoReqBody and its Builder.
 */
public final class AndroidDeviceProto {
  /**
   * Message type whose Builder is below. Its generic parameters tie it to that Builder, so both
   * must be renamed together.
   */
  public static final class DeviceInfoReqBody extends
      GeneratedMessageLite<DeviceInfoReqBody, DeviceInfoReqBody.Builder> implements DeviceInfoReqBodyOrBuilder {

    /**
     * Every accessor here forwards to JniLib1755051718.cL with this, any argument, and an integer
     * constant. The constant is the only thing that tells one call from another. Two methods
     * sharing a constant would make the same call. Renumbering one changes which call it makes
     * even though its Java signature stays the same.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<DeviceInfoReqBody, Builder> implements DeviceInfoReqBodyOrBuilder {

      /**
       * Getters pass only this and a constant. The constants run consecutively from 651 here to
       * 739 at getZygoteBytes. In each pair, the String form takes the even number and the
       * ByteString form the next odd one. For example, getPluggedUsb is 652 and getPluggedUsbBytes
       * is 653.
       */
      @Override
      public ByteString getPhoneTypeBytes() {
        // The cast is unchecked at compile time. If cL returns something other than a ByteString,
        // this line throws ClassCastException. A null result passes through as null.
        return (ByteString) JniLib1755051718.cL(this, 651);
      }

      @Override
      public String getPluggedUsb() {
        // The String accessor and its Bytes twin differ by exactly one in their constants, 652 and
        // 653. Inserting a field between them would break that pairing for every later field.
        return (String) JniLib1755051718.cL(this, 652);
      }

      @Override
      public ByteString getPluggedUsbBytes() {
        return (ByteString) JniLib1755051718.cL(this, 653);
      }

      @Override
      public String getProduct() {
        return (String) JniLib1755051718.cL(this, 654);
      }

      @Override
      public ByteString getProductBytes() {
        return (ByteString) JniLib1755051718.cL(this, 655);
      }

      @Override
      public String getProxyInfo() {
        return (String) JniLib1755051718.cL(this, 656);
      }

      @Override
      public ByteString getProxyInfoBytes() {
        return (ByteString) JniLib1755051718.cL(this, 657);
      }

      @Override
      public String getRadioType() {
        return (String) JniLib1755051718.cL(this, 658);
      }

      @Override
      public ByteString getRadioTypeBytes() {
        return (ByteString) JniLib1755051718.cL(this, 659);
      }

      @Override
      public String getRam() {
        return (String) JniLib1755051718.cL(this, 660);
      }

      @Override
      public ByteString getRamBytes() {
        return (ByteString) JniLib1755051718.cL(this, 661);
      }

      @Override
      public String getReleaseVersion() {
        return (String) JniLib1755051718.cL(this, 662);
      }

      @Override
      public ByteString getReleaseVersionBytes() {
        return (ByteString) JniLib1755051718.cL(this, 663);
      }

      @Override
      public String getRingtone() {
        return (String) JniLib1755051718.cL(this, 664);
      }

      @Override
      public ByteString getRingtoneBytes() {
        return (ByteString) JniLib1755051718.cL(this, 665);
      }

      @Override
      public String getRiruloader() {
        return (String) JniLib1755051718.cL(this, 666);
      }

      @Override
      public ByteString getRiruloaderBytes() {
        return (ByteString) JniLib1755051718.cL(this, 667);
      }

      @Override
      public String getRiskProp() {
        return (String) JniLib1755051718.cL(this, 668);
      }

      @Override
      public ByteString getRiskPropBytes() {
        return (ByteString) JniLib1755051718.cL(this, 669);
      }

      @Override
      public String getRiskrom() {
        return (String) JniLib1755051718.cL(this, 670);
      }

      @Override
      public ByteString getRiskromBytes() {
        return (ByteString) JniLib1755051718.cL(this, 671);
      }

      @Override
      public String getRootApp() {
        return (String) JniLib1755051718.cL(this, 672);
      }

      @Override
      public ByteString getRootAppBytes() {
        return (ByteString) JniLib1755051718.cL(this, 673);
      }

      @Override
      public String getRootSu() {
        return (String) JniLib1755051718.cL(this, 674);
      }

      @Override
      public ByteString getRootSuBytes() {
        return (ByteString) JniLib1755051718.cL(this, 675);
      }

      @Override
      public String getScreenRes() {
        return (String) JniLib1755051718.cL(this, 676);
      }

      @Override
      public ByteString getScreenResBytes() {
        return (ByteString) JniLib1755051718.cL(this, 677);
      }

      @Override
      public String getScreenShot() {
        return (String) JniLib1755051718.cL(this, 678);
      }

      @Override
      public ByteString getScreenShotBytes() {
        return (ByteString) JniLib1755051718.cL(this, 679);
      }

      @Override
      public String getScriptFrame() {
        return (String) JniLib1755051718.cL(this, 680);
      }

      @Override
      public ByteString getScriptFrameBytes() {
        return (ByteString) JniLib1755051718.cL(this, 681);
      }

      /**
       * getSdkVersion is 682 and getSdkVersionBytes is 683. The even/odd pairing still holds this
       * deep in the list, because no getter skips a number.
       */
      @Override
      public String getSdkVersion() {
        return (String) JniLib1755051718.cL(this, 682);
      }

      @Override
      public ByteString getSdkVersionBytes() {
        return (ByteString) JniLib1755051718.cL(this, 683);
      }

      @Override
      public String getSensorList() {
        return (String) JniLib1755051718.cL(this, 684);
      }

      @Override
      public ByteString getSensorListBytes() {
        return (ByteString) JniLib1755051718.cL(this, 685);
      }

      @Override
      public String getSimOperator() {
        return (String) JniLib1755051718.cL(this, 686);
      }

      @Override
      public ByteString getSimOperatorBytes() {
        return (ByteString) JniLib1755051718.cL(this, 687);
      }

      @Override
      public String getSimSlotState() {
        return (String) JniLib1755051718.cL(this, 688);
      }

      @Override
      public ByteString getSimSlotStateBytes() {
        return (ByteString) JniLib1755051718.cL(this, 689);
      }

      @Override
      public String getSimState() {
        return (String) JniLib1755051718.cL(this, 690);
      }

      @Override
      public ByteString getSimStateBytes() {
        return (ByteString) JniLib1755051718.cL(this, 691);
      }

      @Override
      public String getSsid() {
        return (String) JniLib1755051718.cL(this, 692);
      }

      @Override
      public ByteString getSsidBytes() {
        return (ByteString) JniLib1755051718.cL(this, 693);
      }

      @Override
      public String getSystemApp() {
        return (String) JniLib1755051718.cL(this, 694);
      }

      @Override
      public ByteString getSystemAppBytes() {
        return (ByteString) JniLib1755051718.cL(this, 695);
      }

      @Override
      public String getTags() {
        return (String) JniLib1755051718.cL(this, 696);
      }

      @Override
      public ByteString getTagsBytes() {
        return (ByteString) JniLib1755051718.cL(this, 697);
      }

      @Override
      public String getTarpList() {
        return (String) JniLib1755051718.cL(this, 698);
      }

      @Override
      public ByteString getTarpListBytes() {
        return (ByteString) JniLib1755051718.cL(this, 699);
      }

      @Override
      public String getTcpPort() {
        return (String) JniLib1755051718.cL(this, 700);
      }

      @Override
      public ByteString getTcpPortBytes() {
        return (ByteString) JniLib1755051718.cL(this, 701);
      }

      @Override
      public String getTestFrame() {
        return (String) JniLib1755051718.cL(this, 702);
      }

      @Override
      public ByteString getTestFrameBytes() {
        return (ByteString) JniLib1755051718.cL(this, 703);
      }

      @Override
      public String getTimeZone() {
        return (String) JniLib1755051718.cL(this, 704);
      }

      @Override
      public ByteString getTimeZoneBytes() {
        return (ByteString) JniLib1755051718.cL(this, 705);
      }

      @Override
      public String getTotalMemory() {
        return (String) JniLib1755051718.cL(this, 706);
      }

      @Override
      public ByteString getTotalMemoryBytes() {
        return (ByteString) JniLib1755051718.cL(this, 707);
      }

      @Override
      public String getTotalStorage() {
        return (String) JniLib1755051718.cL(this, 708);
      }

      @Override
      public ByteString getTotalStorageBytes() {
        return (ByteString) JniLib1755051718.cL(this, 709);
      }

      @Override
      public String getTraffic() {
        return (String) JniLib1755051718.cL(this, 710);
      }

      @Override
      public ByteString getTrafficBytes() {
        return (ByteString) JniLib1755051718.cL(this, 711);
      }

      @Override
      public String getUpTime() {
        return (String) JniLib1755051718.cL(this, 712);
      }

      @Override
      public ByteString getUpTimeBytes() {
        return (ByteString) JniLib1755051718.cL(this, 713);
      }

      @Override
      public String getUpackages() {
        return (String) JniLib1755051718.cL(this, 714);
      }

      @Override
      public ByteString getUpackagesBytes() {
        return (ByteString) JniLib1755051718.cL(this, 715);
      }

      @Override
      public String getUserId() {
        return (String) JniLib1755051718.cL(this, 716);
      }

      @Override
      public ByteString getUserIdBytes() {
        return (ByteString) JniLib1755051718.cL(this, 717);
      }

      @Override
      public String getVirtualNumber() {
        return (String) JniLib1755051718.cL(this, 718);
      }

      @Override
      public ByteString getVirtualNumberBytes() {
        return (ByteString) JniLib1755051718.cL(this, 719);
      }

      @Override
      public String getVmAppList() {
        return (String) JniLib1755051718.cL(this, 720);
      }

      @Override
      public ByteString getVmAppListBytes() {
        return (ByteString) JniLib1755051718.cL(this, 721);
      }

      @Override
      public String getVolume() {
        return (String) JniLib1755051718.cL(this, 722);
      }

      @Override
      public ByteString getVolumeBytes() {
        return (ByteString) JniLib1755051718.cL(this, 723);
      }

      @Override
      public String getVpnIp() {
        return (String) JniLib1755051718.cL(this, 724);
      }

      @Override
      public ByteString getVpnIpBytes() {
        return (ByteString) JniLib1755051718.cL(this, 725);
      }

      @Override
      public String getVpnNetmask() {
        return (String) JniLib1755051718.cL(this, 726);
      }

      @Override
      public ByteString getVpnNetmaskBytes() {
        return (ByteString) JniLib1755051718.cL(this, 727);
      }

      @Override
      public String getWifiIp() {
        return (String) JniLib1755051718.cL(this, 728);
      }

      @Override
      public ByteString getWifiIpBytes() {
        return (ByteString) JniLib1755051718.cL(this, 729);
      }

      @Override
      public String getWifiNetmask() {
        return (String) JniLib1755051718.cL(this, 730);
      }

      @Override
      public ByteString getWifiNetmaskBytes() {
        return (ByteString) JniLib1755051718.cL(this, 731);
      }

      @Override
      public String getXposeInject() {
        return (String) JniLib1755051718.cL(this, 732);
      }

      @Override
      public ByteString getXposeInjectBytes() {
        return (ByteString) JniLib1755051718.cL(this, 733);
      }

      @Override
      public String getXposeJMethodResult() {
        return (String) JniLib1755051718.cL(this, 734);
      }

      @Override
      public ByteString getXposeJMethodResultBytes() {
        return (ByteString) JniLib1755051718.cL(this, 735);
      }

      @Override
      public String getXxid() {
        return (String) JniLib1755051718.cL(this, 736);
      }

      @Override
      public ByteString getXxidBytes() {
        return (ByteString) JniLib1755051718.cL(this, 737);
      }

      @Override
      public String getZygote() {
        return (String) JniLib1755051718.cL(this, 738);
      }

      @Override
      public ByteString getZygoteBytes() {
        // Last getter, at 739. The setters continue the same sequence at 740 instead of starting a
        // new range, so adding a getter here would collide with setAcceleratorData.
        return (ByteString) JniLib1755051718.cL(this, 739);
      }

      /**
       * Setters use the three-argument form of cL: this, the value, then the constant. The
       * constants run from 740 to 799 in String/ByteString pairs, as the getters do. The result is
       * cast back to Builder, so calls can be chained. If cL returns a non-Builder, the cast
       * throws ClassCastException.
       */
      public Builder setAcceleratorData(String data) {
        // data goes to cL unchanged. No null or empty check happens on the Java side, so any
        // handling of null rests with cL.
        return (Builder) JniLib1755051718.cL(this, data, 740);
      }

      /**
       * ByteString form of setAcceleratorData, one above its String twin (740 → 741). Both forms
       * appear to set the same field, but they are separate calls to cL.
       */
      public Builder setAcceleratorDataBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 741);
      }

      public Builder setAccessbt(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 742);
      }

      public Builder setAccessbtBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 743);
      }

      public Builder setActiveTime(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 744);
      }

      public Builder setActiveTimeBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 745);
      }

      public Builder setAdbState(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 746);
      }

      public Builder setAdbStateBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 747);
      }

      public Builder setAlarm(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 748);
      }

      public Builder setAlarmBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 749);
      }

      public Builder setAllowMockLocation(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 750);
      }

      public Builder setAllowMockLocationBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 751);
      }

      public Builder setAndroidId(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 752);
      }

      public Builder setAndroidIdBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 753);
      }

      public Builder setAppTime(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 754);
      }

      public Builder setAppTimeBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 755);
      }

      public Builder setAudioInput(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 756);
      }

      public Builder setAudioInputBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 757);
      }

      public Builder setAudioOutput(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 758);
      }

      public Builder setAudioOutputBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 759);
      }

      public Builder setAvailableMemory(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 760);
      }

      public Builder setAvailableMemoryBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 761);
      }

      public Builder setAvailableStorage(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 762);
      }

      public Builder setAvailableStorageBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 763);
      }

      /**
       * setBTime and setBTimeBytes use 764 and 765. Despite the short name, this is an ordinary
       * pair in the sequence, not a special case.
       */
      public Builder setBTime(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 764);
      }

      public Builder setBTimeBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 765);
      }

      public Builder setBasebandVersion(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 766);
      }

      public Builder setBasebandVersionBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 767);
      }

      public Builder setBatteryLevel(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 768);
      }

      public Builder setBatteryLevelBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 769);
      }

      public Builder setBatteryStatus(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 770);
      }

      public Builder setBatteryStatusBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 771);
      }

      public Builder setBatteryTemp(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 772);
      }

      public Builder setBatteryTempBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 773);
      }

      /**
       * setBbid is 774 and setBbidBytes is 775. The even/odd rule still holds here.
       */
      public Builder setBbid(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 774);
      }

      public Builder setBbidBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 775);
      }

      public Builder setBootId(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 776);
      }

      public Builder setBootIdBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 777);
      }

      public Builder setBrand(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 778);
      }

      public Builder setBrandBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 779);
      }

      public Builder setBrightness(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 780);
      }

      public Builder setBrightnessBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 781);
      }

      public Builder setBuildBootloader(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 782);
      }

      public Builder setBuildBootloaderBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 783);
      }

      public Builder setBuildId(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 784);
      }

      public Builder setBuildIdBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 785);
      }

      public Builder setCameraSize(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 786);
      }

      public Builder setCameraSizeBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 787);
      }

      public Builder setCarrier(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 788);
      }

      public Builder setCarrierBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 789);
      }

      public Builder setCellIP(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 790);
      }

      public Builder setCellIPBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 791);
      }

      /**
       * setCertMD5 is 792 and setCertMD5Bytes is 793. The value is passed as given, with no length
       * or format check in this class.
       */
      public Builder setCertMD5(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 792);
      }

      public Builder setCertMD5Bytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 793);
      }

      public Builder setChangeRomAppResult(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 794);
      }

      public Builder setChangeRomAppResultBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 795);
      }

      public Builder setChangeRomFrida(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 796);
      }

      public Builder setChangeRomFridaBytes(ByteString data) {
        return (Builder) JniLib1755051718.cL(this, data, 797);
      }

      public Builder setChangeRomXpose(String data) {
        return (Builder) JniLib1755051718.cL(this, data, 798);
      }

      public Builder setChangeRomXposeBytes(ByteString data) {
        // Last setter, at 799. The whole shown range is 651–799, 149 constants with no gaps. A new
        // accessor must take a number outside that range or be fitted into the sequence on both
        // the Java side and the cL side.
        return (Builder) JniLib1755051718.cL(this, data, 799);
      }

    }

  }
}
