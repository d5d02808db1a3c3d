/*
 * Drives the vehicle-management screens end to end under Robolectric, against the test server: the
 * plate list, adding, editing and deleting plates, choosing a plate for a bag order, the vehicle
 * detail with withholding and card unbinding, and the two-step bank card binding. Most tests begin
 * with open or openCardBinding. These sign in, cache an app config carrying the deductionEnable
 * and yixiuEnable flags, and launch PlateListActivity from Home. The helpers then find the current
 * fragment in R.id.ui_container, along with its rows and dialogs, always idling the main looper
 * first. Each outcome is checked twice: on screen, and against the server through ApiClient. The
 * checks rely on the seeded DEFAULT_PLATE (id 1, default, with a card) and SECOND_PLATE (id 2,
 * without one).
 */
package com.hikvision.park.user.platelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cloud.api.ApiClient;
import com.cloud.api.CacheManager;
import com.cloud.api.bean.AppConfigInfo;
import com.cloud.api.bean.PlateInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hikvision.park.AppTestCase;
import com.hikvision.park.bag.BagOrderCreateActivity;
import com.hikvision.park.common.activity.NoteViewActivity;
import com.hikvision.park.common.dialog.PromptDialog;
import com.hikvision.park.common.session.UserSession;
import com.hikvision.park.shaowu.R;
import com.hikvision.park.user.platebinding.PlateNumEditFragment;
import com.hikvision.park.user.vehicle.cardbinding.BankCardBindFragment;
import com.hikvision.park.user.vehicle.cardbinding.BankCardBindingActivity;
import com.hikvision.park.user.vehicle.cardbinding.BankCardCheckFragment;
import com.hikvision.park.user.vehicle.detail.VehicleDetailActivity;
import com.hikvision.park.user.vehicle.detail.VehicleDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Vehicle management from the Home grid: plates, the vehicle detail and binding a bank card.
 */
public class VehicleManageTest extends AppTestCase {

    private static final String DEFAULT_PLATE = "闽H12345"; // with a bank card and withholding on
    /**
     * Second seeded plate, a New Energy plate that is not default and has no card. It is the
     * vehicle the api calls address as id 2.
     */
    private static final String SECOND_PLATE = "闽H6789D";

    /**
     * Set by open and left null by tests that skip it. It is kept so that
     * bindBankCardInTwoStepsThenTheDetailShowsIt can pause and resume this same list activity once
     * the binding activity finishes.
     */
    private ActivityController<PlateListActivity> listController;

    /**
     * Only the cached copy is changed, so the screens see the flags while the server config stays
     * as it was. With 1,1 the list shows the deduction headers, tags and tip, and yixiu 1 sends
     * row taps and saved plates to the vehicle detail. With 0,0 both lead to plain plate editing.
     */
    private void config(int deduction, int yixiu) {
        Gson gson = new Gson();
        // The config is round-tripped through a Gson tree, so that only the two named properties
        // change and every other field the server sent is kept.
        JsonObject config = gson.toJsonTree(await(api().getAppConfigInfo(null))).getAsJsonObject();
        config.addProperty("deductionEnable", deduction);
        config.addProperty("yixiuEnable", yixiu);
        CacheManager.getInstance(app).saveAppConfigInfo(gson.fromJson(config, AppConfigInfo.class));
    }

    /** Signs in, caches the config with these flags and opens the plate list from Home. */
    private PlateListActivity open(int deduction, int yixiu) {
        signIn();
        config(deduction, yixiu);
        // The Home grid tap has to start PlateListActivity. Robolectric only records the started
        // Intent, so the activity is then built from that Intent by hand.
        Intent intent = shadowOf(tapHomeGrid(R.string.vehicle_manage)).getNextStartedActivity();
        assertEquals(PlateListActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume, so its first fragment is
        // attached before the wait below.
        listController = Robolectric.buildActivity(PlateListActivity.class, intent).setup();
        PlateListActivity list = listController.get();
        // Returns only once the default plate is on screen, so callers can look rows up straight
        // away.
        waitUntil(() -> texts(view(list)).contains(DEFAULT_PLATE));
        return list;
    }

    private ApiClient api() {
        return ApiClient.getInstance(app);
    }

    /**
     * Reads the server's own list to confirm what a screen action stored. It gives null when no
     * plate has that number, as after a delete or a renumbering.
     */
    private PlateInfo serverPlate(String plateNo) {
        return await(api().getPlateList()).getList().stream()
                .filter(p -> p.getPlateNo().equals(plateNo)).findFirst().orElse(null);
    }

    private static Fragment shown(FragmentActivity activity) {
        // Runs pending fragment transactions and posted work first; without this, a fragment just
        // replaced by a click would still be the one found.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.ui_container);
    }

    private static View view(FragmentActivity activity) {
        return shown(activity).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static void menu(FragmentActivity activity, int id) {
        // Calls the fragment's handler directly with a fake item that carries only the id, so save
        // and confirm are tested without an inflated menu. The fragment must therefore recognise
        // the id itself.
        shown(activity).onOptionsItemSelected(new RoboMenuItem(id));
    }

    private static <A extends Activity> A started(Activity from, Class<A> type) {
        // The start may only come after a server reply, so the helper waits for it before handing
        // over to next.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    private void waitToast(int textRes) {
        waitUntil(() -> app.getString(textRes).equals(toast()));
    }

    /** The row of this plate in the shown plate list. */
    private static View row(FragmentActivity activity, String plateNo) {
        // A one-slot array, because the lambda may only capture effectively final locals.
        View[] row = new View[1];
        waitUntil(() -> {
            RecyclerView rows = view(activity).findViewById(R.id.plate_list_recycler_view);
            // Only the rows the RecyclerView has laid out are scanned. A plate scrolled out of
            // view is never found, and the wait goes on; if two rows match, the later one wins.
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView no = rows.getChildAt(i).findViewById(R.id.plate_num_tv);
                if (no != null && no.getText().toString().equals(plateNo)) {
                    row[0] = rows.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Taps the plate's row (yixiu on) and waits for its vehicle detail. */
    private static View detail(PlateListActivity list, String plateNo) {
        row(list, plateNo).performClick();
        // With yixiu on, the row tap replaces the list in the same activity. With yixiu off it
        // would open the plate editor instead, as in editPlateSendsOnlyAChange.
        assertTrue(shown(list) instanceof VehicleDetailFragment);
        // The fragment is shown before its data arrives, so the helper waits until the loaded
        // plate number matches.
        waitUntil(() -> text(view(list), R.id.plate_num_tv).equals(plateNo));
        return view(list);
    }

    /** The dialog the fragment shows. */
    private static View dialog(Fragment host) {
        // Dialogs are child fragments of the host, and they may appear only after a server reply.
        // The first child fragment is taken to be the dialog.
        waitUntil(() -> !host.getChildFragmentManager().getFragments().isEmpty());
        return ((DialogFragment) host.getChildFragmentManager().getFragments().get(0)).getDialog().getWindow()
                .getDecorView();
    }

    /** Checks the message of the confirm dialog the fragment shows and taps confirm. */
    private static void confirm(Fragment host, int messageRes) {
        View dialog = dialog(host);
        assertEquals(host.getString(messageRes), text(dialog, R.id.confirm_msg_tv));
        dialog.findViewById(R.id.confirm_btn).performClick();
    }

    /** The bank card binding screen, opened from the add-card row of the second plate's vehicle detail. */
    private ActivityController<BankCardBindingActivity> openCardBinding() {
        // Uses the second plate because it has no card, so its add-card row is visible; for the
        // default plate that row is GONE.
        PlateListActivity list = open(1, 1);
        detail(list, SECOND_PLATE).findViewById(R.id.add_bank_card_layout).performClick();
        // Builds the binding activity from the Intent the row tap recorded. The controller is
        // returned so that a test can recreate the activity.
        return Robolectric.buildActivity(BankCardBindingActivity.class, shadowOf(list).getNextStartedActivity()).setup();
    }

    @Test
    public void listShowsPlatesWithTagsAndConfigHeadersOrEmptyTip() {
        PlateListActivity list = open(1, 1);
        assertEquals(list.getString(R.string.vehicle_manage), text(view(list), R.id.title));
        // With deduction on, the two tag explanations sit above the first row.
        assertTrue(texts(view(list)).contains(list.getString(R.string.instruction_for_auto_deduction_tag) + "\n"
                + list.getString(R.string.instruction_for_withhoding_tag) + "\n" + DEFAULT_PLATE));
        View defaultRow = row(list, DEFAULT_PLATE);
        View secondRow = row(list, SECOND_PLATE);
        String detail = list.getString(R.string.vehicle_detail) + "\n";
        // Each row reads: number, colour name, then the default label or the set-default box, then
        // the detail link.
        assertEquals(DEFAULT_PLATE + "\nBlue\n" + list.getString(R.string.default_plate) + "\n" + detail,
                texts(defaultRow));
        assertEquals(SECOND_PLATE + "\nNew Energy\n" + list.getString(R.string.set_default) + "\n" + detail,
                texts(secondRow));
        // Only the plate with a card and withholding shows the two tag images.
        assertEquals(View.VISIBLE, defaultRow.findViewById(R.id.auto_deduction_tag_img).getVisibility());
        assertEquals(View.VISIBLE, defaultRow.findViewById(R.id.withholding_tag_img).getVisibility());
        assertEquals(View.GONE, secondRow.findViewById(R.id.auto_deduction_tag_img).getVisibility());
        assertEquals(View.GONE, secondRow.findViewById(R.id.withholding_tag_img).getVisibility());

        // Removes both seeded plates, ids 1 and 2, and turns both flags off.
        await(api().unbindPlate("1,2"));
        config(0, 0);
        // openFromHome is used rather than open, because open waits for DEFAULT_PLATE, which is
        // gone now.
        PlateListActivity empty = openFromHome(R.string.vehicle_manage, PlateListActivity.class);
        waitUntil(() -> texts(view(empty)).contains(empty.getString(R.string.no_plate_binded)));
        assertEquals(empty.getString(R.string.vehicle_manage) + "\n" + empty.getString(R.string.no_plate_binded)
                + "\n" + empty.getString(R.string.add_plate) + "\n", texts(view(empty)));
    }

    @Test
    public void defaultBoxMakesTheTappedPlateTheDefault() {
        PlateListActivity list = open(1, 1);
        // Tapping the box on the second row makes that plate the default.
        row(list, SECOND_PLATE).findViewById(R.id.default_set_chk_tv).performClick();
        waitToast(R.string.default_plate_set_success);
        waitUntil(() -> text(row(list, SECOND_PLATE), R.id.default_set_chk_tv).equals(list.getString(R.string.default_plate)));
        assertEquals(list.getString(R.string.set_default), text(row(list, DEFAULT_PLATE), R.id.default_set_chk_tv));
        // The change is checked in three places: the box labels, the session's current plate, and
        // both server records.
        assertEquals(SECOND_PLATE, UserSession.getInstance(app).getPlateInfo().getPlateNo());
        assertEquals(Integer.valueOf(1), serverPlate(SECOND_PLATE).getIsDefault());
        assertEquals(Integer.valueOf(0), serverPlate(DEFAULT_PLATE).getIsDefault());
    }

    @Test
    public void addPlateWithDeductionShowsTipThenVehicleDetail() {
        PlateListActivity list = open(1, 1);
        list.findViewById(R.id.add_plate_btn).performClick();
        assertEquals(list.getString(R.string.add_plate), text(view(list), R.id.title));
        TextView tip = view(list).findViewById(R.id.auto_deduction_tip_tv);
        ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);
        Intent note = shadowOf(list).getNextStartedActivity();
        assertEquals(NoteViewActivity.class.getName(), note.getComponent().getClassName());
        assertEquals(4, note.getIntExtra("note_type", 0));

        // Typed in lower case. The chooser and the server both show it upper-cased, as 闽H5555.
        type(view(list), R.id.input_plate_num_et, "闽h5555");
        view(list).findViewById(R.id.plate_color_input_layout).performClick();
        assertEquals(list.getString(R.string.plate_color), text(view(list), R.id.title));
        RecyclerView colors = view(list).findViewById(R.id.plate_color_list_recycler_view);
        // One row for each config colour, each previewing the typed number.
        waitUntil(() -> colors.getChildCount() == 3);
        assertEquals("闽H5555\nBlue\n闽H5555\nYellow\n闽H5555\nNew Energy\n", texts(colors));
        // Row 1 is Yellow. Confirm goes back to the editor, and the server later stores colour
        // code 2 for it.
        colors.getChildAt(1).performClick();
        menu(list, R.id.confirm);
        assertEquals("Yellow", text(view(list), R.id.input_plate_color_text));
        ((CheckBox) view(list).findViewById(R.id.default_set_chk)).setChecked(true);
        menu(list, R.id.save);

        // With deduction on, saving shows a tip dialog first. Its confirm then opens the vehicle
        // detail for the new plate's id.
        View tipDialog = dialog(shown(list));
        assertEquals(list.getString(R.string.plate_num_bind_success) + "\n" + list.getString(R.string.auto_deduction_enable_tip)
                + "\n" + list.getString(R.string.confirm) + "\n", texts(tipDialog));
        tipDialog.findViewById(R.id.tip_confirm_btn).performClick();
        VehicleDetailActivity detail = started(list, VehicleDetailActivity.class);
        waitUntil(() -> text(detail.findViewById(R.id.ui_container), R.id.plate_num_tv).equals("闽H5555"));
        PlateInfo added = serverPlate("闽H5555");
        assertEquals(added.getPlateId().intValue(), detail.getIntent().getIntExtra("plate_id", 0));
        assertEquals(2, added.getPlateColor().intValue());
        assertEquals(1, added.getIsDefault().intValue());
    }

    @Test
    public void colourChooserTakesAnUnknownCodeAndFallsBackWithoutConfig() {
        PlateListActivity list = open(0, 0);
        AppConfigInfo config = CacheManager.getInstance(app).getAppConfigInfo();
        PlateInfo green = new PlateInfo();
        green.setPlateColor(6);
        green.setColorName("Green");
        // A colour code that is not among the three colours in the cached config is added there.
        // It appears as a fourth row, after the others.
        config.getPlateColorList().add(green);
        CacheManager.getInstance(app).saveAppConfigInfo(config);
        list.findViewById(R.id.add_plate_btn).performClick();
        view(list).findViewById(R.id.plate_color_input_layout).performClick();
        RecyclerView colors = view(list).findViewById(R.id.plate_color_list_recycler_view);
        waitUntil(() -> colors.getChildCount() == 4);
        assertEquals("Green", text(colors.getChildAt(3), R.id.plate_color_name_tv));

        // Pops back to the editor and clears the cached config. The chooser then falls back to
        // Blue, Yellow and New Energy, with Yellow still at row 1.
        list.getSupportFragmentManager().popBackStackImmediate();
        CacheManager.getInstance(app).saveAppConfigInfo(null);
        view(list).findViewById(R.id.plate_color_input_layout).performClick();
        RecyclerView defaults = view(list).findViewById(R.id.plate_color_list_recycler_view);
        waitUntil(() -> defaults.getChildCount() == 3);
        assertEquals("Blue\nYellow\nNew Energy\n", texts(defaults));
        defaults.getChildAt(1).performClick();
        menu(list, R.id.confirm);
        assertEquals("Yellow", text(view(list), R.id.input_plate_color_text));
    }

    @Test
    public void addPlateNeedsANumberThenFollowsTheFlags() {
        PlateListActivity list = open(0, 0);
        list.findViewById(R.id.add_plate_btn).performClick();
        // An empty number only toasts fill_full, and the editor stays open.
        menu(list, R.id.save);
        assertEquals(list.getString(R.string.fill_full), toast());
        assertTrue(shown(list) instanceof PlateNumEditFragment);

        type(view(list), R.id.input_plate_num_et, "闽h0001");
        menu(list, R.id.save);
        // With both flags off, a save just toasts and returns to the list, where the number shows
        // upper-cased.
        waitToast(R.string.plate_num_bind_success);
        row(list, "闽H0001");

        // Only yixiu is turned on, while this list is still open. The next save opening the
        // vehicle detail shows that the flags are read again after the list was opened.
        config(0, 1);
        list.findViewById(R.id.add_plate_btn).performClick();
        type(view(list), R.id.input_plate_num_et, "闽h0002");
        menu(list, R.id.save);
        int plateId = started(list, VehicleDetailActivity.class).getIntent().getIntExtra("plate_id", 0);
        assertEquals(serverPlate("闽H0002").getPlateId().intValue(), plateId);
    }

    @Test
    public void editPlateSendsOnlyAChange() {
        PlateListActivity list = open(0, 0);
        // With yixiu off, a row tap opens the editor filled with that plate.
        row(list, SECOND_PLATE).performClick();
        assertEquals(list.getString(R.string.edit_plate), text(view(list), R.id.title));
        assertEquals(SECOND_PLATE, text(view(list), R.id.input_plate_num_et));
        // Saving with nothing changed goes back to the list without any toast.
        menu(list, R.id.save);
        assertTrue(shown(list) instanceof PlateListFragment);
        assertNull(toast());

        row(list, SECOND_PLATE).performClick();
        ((CheckBox) view(list).findViewById(R.id.default_set_chk)).setChecked(true);
        menu(list, R.id.save);
        waitToast(R.string.default_plate_set_success);
        assertEquals(1, serverPlate(SECOND_PLATE).getIsDefault().intValue());

        row(list, SECOND_PLATE).performClick();
        // A new number replaces the plate: the old number no longer exists on the server.
        type(view(list), R.id.input_plate_num_et, "闽H7777");
        menu(list, R.id.save);
        waitToast(R.string.plate_num_modify_success);
        row(list, "闽H7777");
        assertNull(serverPlate(SECOND_PLATE));
    }

    @Test
    public void deletePlateAfterConfirming() {
        PlateListActivity list = open(0, 0);
        row(list, SECOND_PLATE).performClick();
        // The delete button is on the editor and sits behind a confirm dialog. Afterwards the list
        // comes back without the plate.
        view(list).findViewById(R.id.delete_plate_btn).performClick();
        confirm(shown(list), R.string.confirm_to_delete_plate);
        waitToast(R.string.delete_plate_num_success);
        waitUntil(() -> shown(list) instanceof PlateListFragment && !texts(view(list)).contains(SECOND_PLATE));
        row(list, DEFAULT_PLATE);
        assertNull(serverPlate(SECOND_PLATE));
    }

    @Test
    public void chooseModeHandsTheTappedPlateBack() {
        signIn();
        config(1, 1);
        Bundle order = new Bundle();
        order.putString("parking_name", "Central Square Parking");
        order.putInt("duration", 1);
        order.putInt("price", 20000);
        // The order screen is built with the extras it reads from bag_order_create_bundle. Tapping
        // its plate row shows the chooser as a fragment in the order screen's own ui_container,
        // which is why row can find it there.
        BagOrderCreateActivity bag = Robolectric.buildActivity(BagOrderCreateActivity.class,
                new Intent(app, BagOrderCreateActivity.class).putExtra("bag_order_create_bundle", order)).setup().get();
        bag.findViewById(R.id.top_plate_info_layout).performClick();
        View secondRow = row(bag, SECOND_PLATE);
        assertEquals(bag.getString(R.string.choose_plate), text(view(bag), R.id.title));
        // In this mode the default plate carries a label instead of the set-default box.
        assertEquals(View.VISIBLE, row(bag, DEFAULT_PLATE).findViewById(R.id.default_plate_label_tv).getVisibility());
        assertEquals(View.GONE, secondRow.findViewById(R.id.default_plate_label_tv).getVisibility());
        // The tapped plate's number and colour show on the order screen.
        secondRow.performClick();
        assertEquals(SECOND_PLATE + "\nNew Energy",
                text(view(bag), R.id.plate_num_tv) + "\n" + text(view(bag), R.id.plate_color_tv));

        Bundle choose = new Bundle();
        choose.putBoolean("choose_mode", true);
        // Launched directly with choose_mode in its bundle extra, a row tap finishes the activity
        // with RESULT_OK and the PlateInfo as the Serializable plate_info extra.
        PlateListActivity list = Robolectric.buildActivity(PlateListActivity.class,
                new Intent(app, PlateListActivity.class).putExtra("bundle", choose)).setup().get();
        row(list, SECOND_PLATE).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(SECOND_PLATE,
                ((PlateInfo) shadowOf(list).getResultIntent().getSerializableExtra("plate_info")).getPlateNo());
    }

    @Test
    public void vehicleDetailShowsTheTappedPlateAndItsCard() {
        PlateListActivity list = open(1, 1);
        View detail = detail(list, DEFAULT_PLATE);
        assertEquals(list.getString(R.string.vehicle_info), text(detail, R.id.title));
        // For the default plate, the detail shows the seeded card's bank, type and masked number.
        assertEquals("Blue\nDemo Bank\nDebit card\n**** **** **** 1234", text(detail, R.id.plate_color_tv) + "\n"
                + text(detail, R.id.card_bank_name_tv) + "\n" + text(detail, R.id.card_type_tv) + "\n"
                + text(detail, R.id.card_number_tv));
        ImageButton withholding = detail.findViewById(R.id.withholding_img_btn);
        // The switch state is read from the resource id of its drawable: chk_on means withholding
        // is on.
        assertEquals(R.drawable.chk_on, shadowOf(withholding.getDrawable()).getCreatedFromResId());
        // While a card is bound, the add-card row is hidden and the unbind button is shown.
        assertEquals(View.GONE, detail.findViewById(R.id.add_bank_card_layout).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.unbind_img_btn).getVisibility());
    }

    @Test
    public void withholdingSwitchTurnsOffAndOn() {
        PlateListActivity list = open(1, 1);
        ImageButton withholding = detail(list, DEFAULT_PLATE).findViewById(R.id.withholding_img_btn);
        // Each tap asks for confirmation with a message that matches the direction, then flips the
        // drawable. The server's limit amount for vehicle 1 goes to 0 when off and back to 20000
        // when on.
        withholding.performClick();
        confirm(shown(list), R.string.confirm_to_disable_withholding);
        waitToast(R.string.withholding_disabled);
        assertEquals(R.drawable.chk_off, shadowOf(withholding.getDrawable()).getCreatedFromResId());
        assertEquals(0, await(api().getVehicleInfo(1)).getLimitAmount().intValue());

        withholding.performClick();
        confirm(shown(list), R.string.confirm_to_enable_withholding);
        waitToast(R.string.withholding_enabled);
        assertEquals(R.drawable.chk_on, shadowOf(withholding.getDrawable()).getCreatedFromResId());
        assertEquals(20000, await(api().getVehicleInfo(1)).getLimitAmount().intValue());
    }

    @Test
    public void unbindCardShowsTheAddCardRowAgain() {
        PlateListActivity list = open(1, 1);
        View detail = detail(list, DEFAULT_PLATE);
        detail.findViewById(R.id.unbind_img_btn).performClick();
        confirm(shown(list), R.string.confirm_to_unbind_bank_card);
        waitToast(R.string.bank_card_unbind_success);
        // The same detail view updates in place, and the server's card number for vehicle 1
        // becomes null.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.add_bank_card_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.bank_card_info_layout).getVisibility());
        assertNull(await(api().getVehicleInfo(1)).getCardNum());
    }

    @Test
    public void deleteVehicleGoesBackToAListWithoutIt() {
        PlateListActivity list = open(1, 1);
        // Deleting from the detail returns to the list fragment in the same activity.
        detail(list, SECOND_PLATE).findViewById(R.id.delete_vehicle_btn).performClick();
        confirm(shown(list), R.string.confirm_to_delete_vehicle);
        waitToast(R.string.vehicle_delete_success);
        waitUntil(() -> shown(list) instanceof PlateListFragment && !texts(view(list)).contains(SECOND_PLATE));
        row(list, DEFAULT_PLATE);
        assertNull(serverPlate(SECOND_PLATE));
    }

    @Test
    public void bindBankCardInTwoStepsThenTheDetailShowsIt() {
        BankCardBindingActivity binding = openCardBinding().get();
        View check = view(binding);
        View next = check.findViewById(R.id.next_btn);
        type(check, R.id.input_real_name_et, "Test Driver");
        type(check, R.id.input_bank_card_number_et, "6228481234567890");
        // Next stays disabled after both fields are filled, until the service terms box is ticked.
        assertFalse(next.isEnabled());
        ((CheckBox) check.findViewById(R.id.service_term_chk)).setChecked(true);
        assertTrue(next.isEnabled());
        check.findViewById(R.id.withholding_service_term_tv).performClick();
        // The terms link opens a note with note_type 6.
        assertEquals(6, shadowOf(binding).getNextStartedActivity().getIntExtra("note_type", 0));
        next.performClick();

        // The second step replaces the check step in the same activity. The card number shows
        // grouped in fours.
        waitUntil(() -> shown(binding) instanceof BankCardBindFragment);
        View bind = view(binding);
        assertEquals("Sample Agricultural Bank\nDebit card\n6228 4812 3456 7890\nTest Driver",
                text(bind, R.id.card_bank_name_tv) + "\n" + text(bind, R.id.card_type_tv) + "\n"
                + text(bind, R.id.card_number_tv) + "\n" + text(bind, R.id.card_user_name_tv));
        TextView code = bind.findViewById(R.id.verification_code_tv_btn);
        type(bind, R.id.input_bank_reserved_phone_et, PHONE);
        // Sending a code needs the reserved phone. Afterwards the button is disabled and shows the
        // retry text.
        code.performClick();
        waitToast(R.string.verification_code_send_success);
        assertFalse(code.isEnabled());
        // Every run of digits is replaced by 0, so the comparison holds whatever the number of
        // seconds left.
        assertEquals(binding.getString(R.string.retry_in_some_time, 0), code.getText().toString().replaceAll("\\d+", "0"));
        // Uses the code the test server issued last.
        type(bind, R.id.input_verification_code_et, server.getLastSmsCode());
        bind.findViewById(R.id.confirm_btn).performClick();
        // Success is a plain PromptDialog, not a child fragment, so it is found through
        // ShadowDialog. Its confirm finishes the binding activity.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(binding.getString(R.string.congratulation_for_bank_card_bind_success), text(prompt.getWindow()
                .getDecorView(), R.id.prompt_tv));
        prompt.findViewById(R.id.prompt_confirm_btn).performClick();
        waitUntil(binding::isFinishing);
        // The list activity still shows the second plate's detail. Pausing and resuming it makes
        // it reload and show the new card.
        PlateListActivity list = listController.pause().resume().get();
        waitUntil(() -> view(list).findViewById(R.id.bank_card_info_layout).getVisibility() == View.VISIBLE);
        assertEquals("Sample Agricultural Bank", text(view(list), R.id.card_bank_name_tv));
    }

    @Test
    public void cardBindingKeepsOneStepWhenRecreated() {
        // After recreation, the check step has to be the only fragment, not a second copy on top
        // of the restored one.
        BankCardBindingActivity binding = openCardBinding().recreate().get();
        assertEquals(1, binding.getSupportFragmentManager().getFragments().size());
        assertTrue(shown(binding) instanceof BankCardCheckFragment);
    }

    @Test
    public void cardBindingRefusesABadPhoneAndShowsTheServersWordOnAWrongCode() {
        BankCardBindingActivity binding = openCardBinding().get();
        type(view(binding), R.id.input_real_name_et, "Test Driver");
        type(view(binding), R.id.input_bank_card_number_et, "6222021234567890");
        ((CheckBox) view(binding).findViewById(R.id.service_term_chk)).setChecked(true);
        view(binding).findViewById(R.id.next_btn).performClick();
        waitUntil(() -> shown(binding) instanceof BankCardBindFragment);
        View bind = view(binding);

        // The code button is already enabled before a phone is typed. The phone is checked on tap,
        // which toasts and sends no SMS.
        assertTrue(bind.findViewById(R.id.verification_code_tv_btn).isEnabled());
        bind.findViewById(R.id.verification_code_tv_btn).performClick();
        assertEquals(binding.getString(R.string.input_correct_phone_num), toast());
        assertNull(server.getLastSmsCode());

        type(bind, R.id.input_bank_reserved_phone_et, PHONE);
        bind.findViewById(R.id.verification_code_tv_btn).performClick();
        waitToast(R.string.verification_code_send_success);
        // Appending a digit makes the code wrong. The server's message is toasted as it stands,
        // the activity stays open, and vehicle 2 gets no card.
        type(bind, R.id.input_verification_code_et, server.getLastSmsCode() + "0");
        bind.findViewById(R.id.confirm_btn).performClick();
        waitUntil(() -> "Wrong verification code".equals(toast()));
        assertFalse(binding.isFinishing());
        assertNull(await(api().getVehicleInfo(2)).getCardNum());
    }
}
