/*
 * Holds a recording outcome, SUCCEED or ERROR, fixed at construction and read through a
 * package-private getter.
 */
package com.peltetia.mexplorer.automation.recordResult;

public class MXRecordResultBase {

    protected RecordResultEnum _result;

    public MXRecordResultBase(RecordResultEnum res) {
        _result = res;
    }

    RecordResultEnum getResult() {
        return _result;
    }

    public enum RecordResultEnum {
        SUCCEED,
        ERROR
    }
}
