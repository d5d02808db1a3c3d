/*
 * Success step shared by adding and removing a beneficiary; it keeps the request's lock code so
 * the reload fetches the same lock.
 */
package com.hikvision.park.lock.share;

/**
 * An added or removed beneficiary reloads the list.
 */
class BeneficiaryChangedCallback implements rx.functions.Action1<Void> {

    final ShareHomepagePresenter presenter;
    final String lockCode;

    BeneficiaryChangedCallback(ShareHomepagePresenter presenter, String lockCode) {
        this.presenter = presenter;
        this.lockCode = lockCode;
    }

    @Override
    public void call(Void aVoid) {
        presenter.loadBeneficiaries(lockCode);
    }
}
