package com.cloud.api.bean;

/**
 * Named by MobileApi; no screen reads its members yet.
 */
public class HikLockBeneficiaryShareInfo {
}
