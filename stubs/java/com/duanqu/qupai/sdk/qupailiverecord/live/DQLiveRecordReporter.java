// Stand-in for Qupai live record SDK (DQLiveRecordReporter): the recorder's statistics reporter, holding no data here.
package com.duanqu.qupai.sdk.qupailiverecord.live;

public class DQLiveRecordReporter {
}
