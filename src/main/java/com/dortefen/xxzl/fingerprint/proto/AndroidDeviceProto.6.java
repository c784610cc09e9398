package com.dortefen.xxzl.fingerprint.proto;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.XzProtobuf.ByteString;
import com.dortefen.xxzl.XzProtobuf.GeneratedMessageLite;

/**
 * Outer holder for the device-info request message. Only the nested request body type is shown
 * here, and it has no fields or logic of its own.
 */
public final class AndroidDeviceProto {

    /**
     * Lite message whose fields are written through the private setter pairs below. Because the
     * setters are private, only code inside this type and its nested Builder can call them. Each
     * field has two setters: one takes a String, the other a ByteString. Every setter passes this,
     * the value and a fixed selector to the same native entry point, so no field assignment
     * appears in Java.
     */
    public static final class DeviceInfoReqBody extends
            GeneratedMessageLite<
                    DeviceInfoReqBody, DeviceInfoReqBody.Builder> implements
            DeviceInfoReqBodyOrBuilder {

        // Field setters are implemented natively; the last argument selects the native routine.
        private void setDevelopmentSetting(String value) {
            // The selectors run as one unbroken block from 1545 to 1746, which is 202 numbers for
            // 101 fields. Each number is a literal tied to one native routine. Adding, moving or
            // renaming a setter must leave the existing numbers as they are, because a changed
            // number calls whichever routine that number selects.
            JniLib1755051718.cV(this, value, 1545);
        }

        /**
         * A ByteString setter always uses the selector one above its String sibling. Here
         * setDevelopmentSetting uses 1545 and this one uses 1546. Keeping each pair adjacent in
         * the source makes a mismatch easy to spot.
         */
        private void setDevelopmentSettingBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1546);
        }

        /**
         * String setters take odd selectors and ByteString setters take even ones, starting at
         * 1547 and 1548 for this pair. Any pair whose numbers break the odd-then-even order, or
         * differ by more than one, points at the wrong routine.
         */
        private void setDeviceName(String value) {
            JniLib1755051718.cV(this, value, 1547);
        }

        private void setDeviceNameBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1548);
        }

        private void setDisplay(String value) {
            JniLib1755051718.cV(this, value, 1549);
        }

        private void setDisplayBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1550);
        }

        private void setDnsAddress(String value) {
            JniLib1755051718.cV(this, value, 1551);
        }

        private void setDnsAddressBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1552);
        }

        private void setDrmId(String value) {
            JniLib1755051718.cV(this, value, 1553);
        }

        private void setDrmIdBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1554);
        }

        private void setEmuFile(String value) {
            JniLib1755051718.cV(this, value, 1555);
        }

        private void setEmuFileBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1556);
        }

        private void setEmuFileContent(String value) {
            JniLib1755051718.cV(this, value, 1557);
        }

        private void setEmuFileContentBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1558);
        }

        private void setEmuFilePath(String value) {
            JniLib1755051718.cV(this, value, 1559);
        }

        private void setEmuFilePathBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1560);
        }

        private void setExt(String value) {
            JniLib1755051718.cV(this, value, 1561);
        }

        private void setExtBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1562);
        }

        private void setFileAbsolutePath(String value) {
            JniLib1755051718.cV(this, value, 1563);
        }

        private void setFileAbsolutePathBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1564);
        }

        private void setFingerprint(String value) {
            JniLib1755051718.cV(this, value, 1565);
        }

        private void setFingerprintBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1566);
        }

        private void setFontHash(String value) {
            JniLib1755051718.cV(this, value, 1567);
        }

        private void setFontHashBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1568);
        }

        private void setFridaJMethodResult(String value) {
            JniLib1755051718.cV(this, value, 1569);
        }

        private void setFridaJMethodResultBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1570);
        }

        private void setFunctionResult(String value) {
            JniLib1755051718.cV(this, value, 1571);
        }

        private void setFunctionResultBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1572);
        }

        private void setGateway(String value) {
            JniLib1755051718.cV(this, value, 1573);
        }

        private void setGatewayBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1574);
        }

        private void setGoogleAid(String value) {
            JniLib1755051718.cV(this, value, 1575);
        }

        private void setGoogleAidBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1576);
        }

        private void setGpsLocation(String value) {
            JniLib1755051718.cV(this, value, 1577);
        }

        private void setGpsLocationBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1578);
        }

        private void setGpsMock(String value) {
            JniLib1755051718.cV(this, value, 1579);
        }

        private void setGpsMockBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1580);
        }

        private void setGpsStackApp(String value) {
            JniLib1755051718.cV(this, value, 1581);
        }

        private void setGpsStackAppBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1582);
        }

        private void setGpsSwitch(String value) {
            JniLib1755051718.cV(this, value, 1583);
        }

        private void setGpsSwitchBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1584);
        }

        private void setGravityData(String value) {
            JniLib1755051718.cV(this, value, 1585);
        }

        private void setGravityDataBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1586);
        }

        private void setGroupControlAtsNames(String value) {
            JniLib1755051718.cV(this, value, 1587);
        }

        private void setGroupControlAtsNamesBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1588);
        }

        private void setGroupControlInputMethods(String value) {
            JniLib1755051718.cV(this, value, 1589);
        }

        private void setGroupControlInputMethodsBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1590);
        }

        private void setGroupControlKeyAppPkgNames(String value) {
            JniLib1755051718.cV(this, value, 1591);
        }

        private void setGroupControlKeyAppPkgNamesBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1592);
        }

        private void setGroupControlKeyDirs(String value) {
            JniLib1755051718.cV(this, value, 1593);
        }

        private void setGroupControlKeyDirsBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1594);
        }

        private void setGroupControlKeyFiles(String value) {
            JniLib1755051718.cV(this, value, 1595);
        }

        private void setGroupControlKeyFilesBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1596);
        }

        private void setGroupControlLocalSvrSocketNames(String value) {
            JniLib1755051718.cV(this, value, 1597);
        }

        private void setGroupControlLocalSvrSocketNamesBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1598);
        }

        private void setGroupControlProcessNames(String value) {
            JniLib1755051718.cV(this, value, 1599);
        }

        private void setGroupControlProcessNamesBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1600);
        }

        private void setGroupControlSocketPorts(String value) {
            JniLib1755051718.cV(this, value, 1601);
        }

        private void setGroupControlSocketPortsBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1602);
        }

        private void setGyroscopeSensor(String value) {
            JniLib1755051718.cV(this, value, 1603);
        }

        private void setGyroscopeSensorBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1604);
        }

        private void setHardware(String value) {
            JniLib1755051718.cV(this, value, 1605);
        }

        private void setHardwareBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1606);
        }

        private void setHardwareResult(String value) {
            JniLib1755051718.cV(this, value, 1607);
        }

        private void setHardwareResultBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1608);
        }

        private void setHasTracerPid(String value) {
            JniLib1755051718.cV(this, value, 1609);
        }

        private void setHasTracerPidBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1610);
        }

        private void setHookAddress(String value) {
            JniLib1755051718.cV(this, value, 1611);
        }

        private void setHookAddressBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1612);
        }

        private void setHookApp(String value) {
            JniLib1755051718.cV(this, value, 1613);
        }

        private void setHookAppBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1614);
        }

        private void setHookFileKeyWord(String value) {
            JniLib1755051718.cV(this, value, 1615);
        }

        private void setHookFileKeyWordBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1616);
        }

        private void setHookInline(String value) {
            JniLib1755051718.cV(this, value, 1617);
        }

        private void setHookInlineBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1618);
        }

        private void setHookMethods(String value) {
            JniLib1755051718.cV(this, value, 1619);
        }

        private void setHookMethodsBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1620);
        }

        private void setHookSo(String value) {
            JniLib1755051718.cV(this, value, 1621);
        }

        private void setHookSoBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1622);
        }

        private void setHookSoInject(String value) {
            JniLib1755051718.cV(this, value, 1623);
        }

        private void setHookSoInjectBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1624);
        }

        private void setHookSoKeyWord(String value) {
            JniLib1755051718.cV(this, value, 1625);
        }

        private void setHookSoKeyWordBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1626);
        }

        private void setHost(String value) {
            JniLib1755051718.cV(this, value, 1627);
        }

        private void setHostBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1628);
        }

        private void setInitTime(String value) {
            JniLib1755051718.cV(this, value, 1629);
        }

        private void setInitTimeBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1630);
        }

        private void setInlineHookResult(String value) {
            JniLib1755051718.cV(this, value, 1631);
        }

        private void setInlineHookResultBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1632);
        }

        private void setInputMethod(String value) {
            JniLib1755051718.cV(this, value, 1633);
        }

        private void setInputMethodBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1634);
        }

        private void setInstrumentation(String value) {
            JniLib1755051718.cV(this, value, 1635);
        }

        private void setInstrumentationBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1636);
        }

        private void setIntranetIp(String value) {
            JniLib1755051718.cV(this, value, 1637);
        }

        private void setIntranetIpBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1638);
        }

        private void setIpv6(String value) {
            JniLib1755051718.cV(this, value, 1639);
        }

        private void setIpv6Bytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1640);
        }

        private void setIsDebug(String value) {
            JniLib1755051718.cV(this, value, 1641);
        }

        private void setIsDebugBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1642);
        }

        private void setIsEmu(String value) {
            JniLib1755051718.cV(this, value, 1643);
        }

        private void setIsEmuBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1644);
        }

        private void setIsFileExist(String value) {
            JniLib1755051718.cV(this, value, 1645);
        }

        private void setIsFileExistBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1646);
        }

        private void setIsFromMockProvider(String value) {
            JniLib1755051718.cV(this, value, 1647);
        }

        private void setIsFromMockProviderBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1648);
        }

        private void setIsHarmonyOS(String value) {
            JniLib1755051718.cV(this, value, 1649);
        }

        private void setIsHarmonyOSBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1650);
        }

        private void setIsHook(String value) {
            JniLib1755051718.cV(this, value, 1651);
        }

        private void setIsHookBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1652);
        }

        /**
         * The field name is spelled Mutliopen here, and the selectors 1653 and 1654 follow the
         * same odd-then-even rule. Renaming this Java method does not change which routine runs,
         * because the native side is reached by number, not by name.
         */
        private void setIsMutliopen(String value) {
            JniLib1755051718.cV(this, value, 1653);
        }

        private void setIsMutliopenBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1654);
        }

        private void setIsRoot(String value) {
            JniLib1755051718.cV(this, value, 1655);
        }

        private void setIsRootBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1656);
        }

        private void setKernelVersion(String value) {
            JniLib1755051718.cV(this, value, 1657);
        }

        private void setKernelVersionBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1658);
        }

        private void setKeyboard(String value) {
            JniLib1755051718.cV(this, value, 1659);
        }

        private void setKeyboardBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1660);
        }

        private void setLanguage(String value) {
            JniLib1755051718.cV(this, value, 1661);
        }

        private void setLanguageBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1662);
        }

        private void setLightSensor(String value) {
            JniLib1755051718.cV(this, value, 1663);
        }

        private void setLightSensorBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1664);
        }

        private void setMagSd(String value) {
            JniLib1755051718.cV(this, value, 1665);
        }

        private void setMagSdBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1666);
        }

        private void setMagUd26(String value) {
            JniLib1755051718.cV(this, value, 1667);
        }

        private void setMagUd26Bytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1668);
        }

        private void setMagisk(String value) {
            JniLib1755051718.cV(this, value, 1669);
        }

        private void setMagiskBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1670);
        }

        /**
         * The field name is spelled Mangetic here, and its selectors are 1671 and 1672. As with
         * every pair, renaming the method leaves the native mapping unchanged, but changing either
         * number redirects the call.
         */
        private void setMangeticFieldSensor(String value) {
            JniLib1755051718.cV(this, value, 1671);
        }

        private void setMangeticFieldSensorBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1672);
        }

        private void setMappkg(String value) {
            JniLib1755051718.cV(this, value, 1673);
        }

        private void setMappkgBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1674);
        }

        private void setMapso(String value) {
            JniLib1755051718.cV(this, value, 1675);
        }

        private void setMapsoBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1676);
        }

        private void setMetaData(String value) {
            JniLib1755051718.cV(this, value, 1677);
        }

        private void setMetaDataBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1678);
        }

        private void setModel(String value) {
            JniLib1755051718.cV(this, value, 1679);
        }

        private void setModelBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1680);
        }

        private void setNetWorkType(String value) {
            JniLib1755051718.cV(this, value, 1681);
        }

        private void setNetWorkTypeBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1682);
        }

        private void setNetworkNames(String value) {
            JniLib1755051718.cV(this, value, 1683);
        }

        private void setNetworkNamesBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1684);
        }

        private void setNetworkOperator(String value) {
            JniLib1755051718.cV(this, value, 1685);
        }

        private void setNetworkOperatorBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1686);
        }

        private void setNotification(String value) {
            JniLib1755051718.cV(this, value, 1687);
        }

        private void setNotificationBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1688);
        }

        private void setOaid(String value) {
            JniLib1755051718.cV(this, value, 1689);
        }

        private void setOaidBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1690);
        }

        private void setOrientation(String value) {
            JniLib1755051718.cV(this, value, 1691);
        }

        private void setOrientationBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1692);
        }

        private void setOsType(String value) {
            JniLib1755051718.cV(this, value, 1693);
        }

        private void setOsTypeBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1694);
        }

        private void setPackageName(String value) {
            JniLib1755051718.cV(this, value, 1695);
        }

        private void setPackageNameBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1696);
        }

        private void setPhoneType(String value) {
            JniLib1755051718.cV(this, value, 1697);
        }

        private void setPhoneTypeBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1698);
        }

        private void setPluggedUsb(String value) {
            JniLib1755051718.cV(this, value, 1699);
        }

        private void setPluggedUsbBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1700);
        }

        private void setProduct(String value) {
            JniLib1755051718.cV(this, value, 1701);
        }

        private void setProductBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1702);
        }

        private void setProxyInfo(String value) {
            JniLib1755051718.cV(this, value, 1703);
        }

        private void setProxyInfoBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1704);
        }

        private void setRadioType(String value) {
            JniLib1755051718.cV(this, value, 1705);
        }

        private void setRadioTypeBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1706);
        }

        private void setRam(String value) {
            JniLib1755051718.cV(this, value, 1707);
        }

        private void setRamBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1708);
        }

        private void setReleaseVersion(String value) {
            JniLib1755051718.cV(this, value, 1709);
        }

        private void setReleaseVersionBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1710);
        }

        private void setRingtone(String value) {
            JniLib1755051718.cV(this, value, 1711);
        }

        private void setRingtoneBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1712);
        }

        private void setRiruloader(String value) {
            JniLib1755051718.cV(this, value, 1713);
        }

        private void setRiruloaderBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1714);
        }

        private void setRiskProp(String value) {
            JniLib1755051718.cV(this, value, 1715);
        }

        private void setRiskPropBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1716);
        }

        private void setRiskrom(String value) {
            JniLib1755051718.cV(this, value, 1717);
        }

        private void setRiskromBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1718);
        }

        private void setRootApp(String value) {
            JniLib1755051718.cV(this, value, 1719);
        }

        private void setRootAppBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1720);
        }

        private void setRootSu(String value) {
            JniLib1755051718.cV(this, value, 1721);
        }

        private void setRootSuBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1722);
        }

        private void setScreenRes(String value) {
            JniLib1755051718.cV(this, value, 1723);
        }

        private void setScreenResBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1724);
        }

        private void setScreenShot(String value) {
            JniLib1755051718.cV(this, value, 1725);
        }

        private void setScreenShotBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1726);
        }

        private void setScriptFrame(String value) {
            JniLib1755051718.cV(this, value, 1727);
        }

        private void setScriptFrameBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1728);
        }

        private void setSdkVersion(String value) {
            JniLib1755051718.cV(this, value, 1729);
        }

        private void setSdkVersionBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1730);
        }

        private void setSensorList(String value) {
            JniLib1755051718.cV(this, value, 1731);
        }

        private void setSensorListBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1732);
        }

        private void setSimOperator(String value) {
            JniLib1755051718.cV(this, value, 1733);
        }

        private void setSimOperatorBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1734);
        }

        private void setSimSlotState(String value) {
            JniLib1755051718.cV(this, value, 1735);
        }

        private void setSimSlotStateBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1736);
        }

        private void setSimState(String value) {
            JniLib1755051718.cV(this, value, 1737);
        }

        private void setSimStateBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1738);
        }

        private void setSsid(String value) {
            JniLib1755051718.cV(this, value, 1739);
        }

        private void setSsidBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1740);
        }

        private void setSystemApp(String value) {
            JniLib1755051718.cV(this, value, 1741);
        }

        private void setSystemAppBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1742);
        }

        private void setTags(String value) {
            JniLib1755051718.cV(this, value, 1743);
        }

        private void setTagsBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1744);
        }

        /**
         * This is the last pair, and setTarpListBytes uses 1746, the top of the block. A new field
         * appended after it would take the next two numbers, 1747 and 1748, but only if the native
         * side defines routines for them.
         */
        private void setTarpList(String value) {
            JniLib1755051718.cV(this, value, 1745);
        }

        private void setTarpListBytes(ByteString value) {
            JniLib1755051718.cV(this, value, 1746);
        }
    }
}
