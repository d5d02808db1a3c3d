/*
 * Tests the lock detail screen and the two share screens it leads to. openDetail signs in, opens
 * the managed list, taps the row with the given alias and waits for that alias in the detail
 * content. shown returns that content as text, and menu reads the toolbar menu. The owner sees the
 * lock code and a modify action, while a share beneficiary sees who shared the lock and until
 * when. Tapping the share row opens the beneficiary homepage for Home, which is already shared,
 * and the share setting screen for Office, which is not.
 */
package com.hikvision.park.lock.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cloud.api.ApiClient;
import com.cloud.api.bean.HikLockConfigureInfo;
import com.hikvision.park.AppTestCase;
import com.hikvision.park.lock.LockListTest;
import com.hikvision.park.lock.adminlocklist.AdminLockListActivity;
import com.hikvision.park.lock.share.ShareHomepageActivity;
import com.hikvision.park.lock.share.sharesetting.ShareSettingActivity;
import com.hikvision.park.shaowu.R;

import org.junit.Test;

public class LockDetailTest extends AppTestCase {

    /** Signed in, the detail of the lock with this alias, opened from the managed list. */
    private LockDetailActivity openDetail(String alias) {
        signIn();
        AdminLockListActivity managed = LockListTest.openManaged();
        LockListTest.row(managed, alias).performClick();
        LockDetailActivity detail = next(managed, LockDetailActivity.class);
        // Waiting for the alias ensures the detail has loaded before any assertion reads its
        // content.
        waitUntil(() -> shown(detail).contains(alias));
        return detail;
    }

    private static String shown(LockDetailActivity detail) {
        return texts(detail.findViewById(R.id.ui_container));
    }

    private static Menu menu(LockDetailActivity detail) {
        return ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void ownerSeesCodeAndShareBeneficiarySeesOwnerAndValidity() {
        LockDetailActivity owner = openDetail("Home");
        assertTrue(shown(owner).contains("HL0001\nHome\nCentral Square B2-018\n" + owner.getString(R.string.lock_share)));
        // The owner's content carries no validity date; only the beneficiary's view below shows
        // one.
        assertFalse(shown(owner).contains("2030-12-31"));
        assertNotNull(menu(owner).findItem(R.id.modify_lock));

        LockDetailActivity beneficiary = openDetail("Friend's space");
        assertTrue(shown(beneficiary).contains("Friend's space\nRiverside C-003\nLi Lei\n2030-06-30"));
        assertFalse(shown(beneficiary).contains("HL0003"));
        // The modify item is missing from a beneficiary's menu, just as the lock code is missing
        // from its content.
        assertNull(menu(beneficiary).findItem(R.id.modify_lock));
    }

    @Test
    public void modifyAliasAndAddressShowsNewValuesInDetail() {
        LockDetailActivity detail = openDetail("Home");
        // The modify action replaces the content with an edit form, so the alias field is looked
        // up by id only once it exists and holds the current alias.
        menu(detail).performIdentifierAction(R.id.modify_lock, 0);
        waitUntil(() -> detail.findViewById(R.id.lock_alias_et) != null
                && "Home".equals(((EditText) detail.findViewById(R.id.lock_alias_et)).getText().toString()));
        ((EditText) detail.findViewById(R.id.lock_alias_et)).setText("");
        // An empty alias disables the confirm button, so a lock cannot be saved without a name.
        assertFalse(detail.findViewById(R.id.confirm_btn).isEnabled());
        ((EditText) detail.findViewById(R.id.lock_alias_et)).setText("Garage");
        ((EditText) detail.findViewById(R.id.lock_address_et)).setText("North Street 12");
        detail.findViewById(R.id.confirm_btn).performClick();

        // The detail content comes back once the owner alias view exists again, and it must show
        // the new alias and address below the unchanged code.
        waitUntil(() -> detail.findViewById(R.id.lock_alias_owner_tv) != null
                && shown(detail).contains("HL0001\nGarage\nNorth Street 12"));
        assertEquals(detail.getString(R.string.modify_lock_success), toast());
    }

    @Test
    public void sharedLockOpensHomepageThatAddsAndRemovesBeneficiaries() {
        LockDetailActivity detail = openDetail("Home");
        detail.findViewById(R.id.share_lock_layout).performClick();
        ShareHomepageActivity share = next(detail, ShareHomepageActivity.class);
        LinearLayout list = share.findViewById(R.id.beneficiary_list_layout);
        // The beneficiary list loads from the server, and one existing beneficiary is present
        // before any edit.
        waitUntil(() -> texts(list).contains("13900139000"));

        EditText phone = share.findViewById(R.id.beneficiary_phone_et);
        phone.setText("1370");
        // A four-digit number is refused with a toast asking for 11 digits; the full number is
        // then added to the list.
        share.findViewById(R.id.add_beneficiary_btn).performClick();
        waitUntil(() -> "Please enter a valid 11-digit phone number".equals(toast()));
        phone.setText("13700137000");
        share.findViewById(R.id.add_beneficiary_btn).performClick();
        waitUntil(() -> texts(list).contains("13700137000"));
        // Removing the first row, the existing beneficiary, leaves the newly added one in place.
        list.getChildAt(0).findViewById(R.id.remove_beneficiary_btn).performClick();
        waitUntil(() -> !texts(list).contains("13900139000"));
        assertTrue(texts(list).contains("13700137000"));
    }

    @Test
    public void unsharedLockOpensSettingThatSavesTheConfiguration() {
        ApiClient api = ApiClient.getInstance(app);
        LockDetailActivity detail = openDetail("Office");
        // The configuration is stored through the API before the setting screen opens, so the form
        // must show it: limit 3 and the share box unchecked.
        await(api.setLockShareConfiguration("HL0002", 3, 2, "2030-01-31"));
        detail.findViewById(R.id.share_lock_layout).performClick();
        ShareSettingActivity setting = next(detail, ShareSettingActivity.class);
        EditText limit = setting.findViewById(R.id.share_limit_et);
        waitUntil(() -> "3".equals(limit.getText().toString()));
        assertFalse(((CheckBox) setting.findViewById(R.id.share_state_cb)).isChecked());

        ((CheckBox) setting.findViewById(R.id.share_state_cb)).setChecked(true);
        // The share box checked above, the limit lowered to 2 and the new end date are saved
        // together; the screen then toasts and finishes.
        limit.setText("2");
        ((EditText) setting.findViewById(R.id.end_valid_date_et)).setText("2031-06-30");
        setting.findViewById(R.id.save_btn).performClick();
        waitUntil(setting::isFinishing);
        assertEquals(setting.getString(R.string.lock_share_setting_saved), toast());
        // Reading the configuration back from the server confirms the save: share state 1 for the
        // checked box, limit 2 and the new end date.
        HikLockConfigureInfo saved = await(api.getLockShareConfiguration("HL0002"));
        assertEquals(Integer.valueOf(1), saved.getShareState());
        assertEquals(Integer.valueOf(2), saved.getShareLimit());
        assertEquals("2031-06-30", saved.getEndValidDate());
    }
}
