/*
 * An order entity used in both directions. The caller fills ProjectId, StudentId, ClientType and
 * Items through setters. The backend's answer supplies OrderNo, TotalFee and Parameters, which
 * have getters; OrderNo also has a setter. ParametersBean has getters only, and which of its
 * fields are filled depends on the payment route.
 */
package com.mt.campusstation.bean.dinggou;

import com.mt.campusstation.bean.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * An order as it is placed (project, student, items), and as the backend answers it: order number,
 * total fee and the parameters of a payment.
 */
public class XiaDanEntity extends BaseEntity {
    private String OrderNo;
    private String ProjectId;
    private String StudentId;
    private String ClientType;
    private String TotalFee;
    /**
     * Starts as an empty list, so items can be added through getItems before setItems is ever
     * called. setItems replaces the list object itself, and passing null makes getItems return
     * null.
     */
    private List<UnifiedOrderEntity> Items = new ArrayList<>();
    private ParametersBean Parameters;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setProjectId(String projectId) {
        ProjectId = projectId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public void setClientType(String clientType) {
        ClientType = clientType;
    }

    /**
     * TotalFee is a String, not a number, so callers show it as text or parse it themselves.
     */
    public String getTotalFee() {
        return TotalFee;
    }

    public List<UnifiedOrderEntity> getItems() {
        return Items;
    }

    public void setItems(List<UnifiedOrderEntity> items) {
        Items = items;
    }

    public ParametersBean getParameters() {
        return Parameters;
    }

    /** What the payment app needs: Alipay's PayParams, or WeChat's fields. */
    public static class ParametersBean extends BaseEntity {
        private String PayParams;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getPayParams() {
            return PayParams;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
