/*
 * The answer of getLockShareInfo: a list of beneficiaries, each with the id that
 * deleteLockBeneficiary takes.
 */
package com.cloud.api.bean;

import java.util.List;

/**
 * The beneficiaries a lock is shared with.
 */
public class HikLockBeneficiaryShareInfo {

    /**
     * null when the answer has no list.
     */
    private List<Beneficiary> beneficiaryList;

    public List<Beneficiary> getBeneficiaryList() {
        return beneficiaryList;
    }

    /**
     * One user the lock is shared with.
     */
    public static class Beneficiary {
        private Integer beneficiaryId;
        private String phone;

        public Integer getBeneficiaryId() {
            return beneficiaryId;
        }

        public String getPhone() {
            return phone;
        }
    }
}
