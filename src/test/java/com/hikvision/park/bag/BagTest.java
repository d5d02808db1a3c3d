/*
 * Drives the monthly package flow from the Home grid against seeded server data: the list of
 * nearby lots that sell packages, keyword search, the package picker, the order screen with plate
 * and package choice, the rules page, and payment through PaymentService followed by the order
 * state check dialog. Tests read the screens through texts and toasts and steer the server's
 * answers with failNext, holdOrders and orderNeedsCorrection. Helpers at the end open the list,
 * open the order screen for the first package, and pay.
 */
package com.hikvision.park.bag;

import static com.hikvision.park.common.activity.NoteViewActivityTest.address;
import static com.hikvision.park.common.activity.NoteViewActivityTest.fetch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.hikvision.park.AppTestCase;
import com.hikvision.park.common.activity.NoteViewActivity;
import com.hikvision.park.common.session.UserSession;
import com.hikvision.park.search.SearchActivity;
import com.hikvision.park.shaowu.R;
import com.hikvision.park.stub.payment.PaymentService;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class BagTest extends AppTestCase {

    /**
     * Set by openList and read by later steps that start activities from the list.
     */
    private BagableParkingListActivity list;

    @Before
    public void setUp() {
        signIn();
        // Every test starts signed in and located; noLotNearbyShowsTheEmptyTip calls setLocation
        // again to replace this place.
        setLocation(27.34, 117.48, "Shaowu");
    }

    @After
    public void unpay() {
        // setPaid is static, so a paid flag from one test would otherwise carry into the next;
        // when unset, the provider reports the payment as not completed.
        PaymentService.setPaid(false);
    }

    @Test
    public void listsNearbyLotsThatSellPackages() {
        String shown = texts(openList());
        // Lots come in rising distance, each as name, address and distance, followed by the
        // no-more footer.
        assertTrue(shown, shown.startsWith("AGV Smart Garage\n20 Tech Park Avenue\n243 m\n"
                + "Central Square Parking\n1 Central Square\n296 m\n" + list.getString(R.string.no_more)));
        // The toolbar shows only the title and the search action.
        assertEquals(list.getString(R.string.do_bag) + "\n" + list.getString(R.string.search) + "\n",
                texts(list.findViewById(R.id.toolbar)));
    }

    @Test
    public void noLotNearbyShowsTheEmptyTip() {
        setLocation(26.0, 119.3, "Fuzhou");
        // A place in another city leaves the list empty, so its first text is the empty tip.
        assertTrue(texts(openList()).startsWith(list.getString(R.string.no_bagable_parking_nearby)));
    }

    @Test
    public void searchFindsLotsByKeywordAndGoesOnToTheirPackages() {
        openList();
        fragment(list).onOptionsItemSelected(new RoboMenuItem(R.id.search));
        Intent intent = shadowOf(list).peekNextStartedActivity();
        // The search intent carries the city from setLocation and business type 1.
        assertEquals("Shaowu", intent.getStringExtra("locate_city"));
        assertEquals(1, intent.getIntExtra("business_type", 0));
        SearchActivity search = next(list, SearchActivity.class);
        RecyclerView rows = search.findViewById(R.id.search_result_recycler_view);

        // Tapped once before any keyword is typed; the request count of 1 checked below shows this
        // empty tap sent no search.
        search.findViewById(R.id.search_btn).performClick();
        ((EditText) search.findViewById(R.id.search_keyword_et)).setText("parking");
        search.findViewById(R.id.search_btn).performClick();
        waitUntil(() -> texts(rows).contains("Far Hill Parking"));
        // The keyword filters the results, so a lot that does not match stays out.
        assertFalse(texts(rows).contains("Railway"));
        assertEquals(1, server.requestCount("v1/mobile/searchParkingListByKeyword"));
        tap(rows, "Riverside Street Parking");
        // A lot with no packages answers with a toast instead of a picker.
        waitUntil(() -> search.getString(R.string.bag_package_not_config).equals(toast()));
        tap(rows, "Central Square Parking");
        picker().findViewById(R.id.confirm_btn).performClick();
        // The picker's first package, 200 yuan, is handed on as 20000, the price in fen (200 ×
        // 100).
        assertEquals(20000, next(search, BagOrderCreateActivity.class).getIntent()
                .getBundleExtra("bag_order_create_bundle").getInt("price"));
    }

    @Test
    public void tappingALotOpensItsPackages() {
        tap(openList(), "Central Square Parking");
        Dialog picker = picker();
        assertEquals(list.getString(R.string.do_bag), ((TextView) picker.findViewById(R.id.title_tv)).getText());
        // The picker lists each package as its duration and its price in yuan.
        assertEquals("1 months   200 yuan|3 months   550 yuan",
                String.join("|", ((NumberPicker) picker.findViewById(R.id.options1)).getDisplayedValues()));
    }

    @Test
    public void confirmHandsTheFirstPickOnAndCloseOnlyDismisses() {
        RecyclerView rows = openList();
        tap(rows, "Central Square Parking");
        Dialog picker = picker();
        // Closing dismisses the dialog without starting any activity.
        picker.findViewById(R.id.close_img_btn).performClick();
        assertFalse(picker.isShowing());
        assertNull(shadowOf(list).peekNextStartedActivity());

        tap(rows, "Central Square Parking");
        picker().findViewById(R.id.confirm_btn).performClick();
        Bundle bundle = next(list, BagOrderCreateActivity.class).getIntent().getBundleExtra("bag_order_create_bundle");
        // Confirm hands on the first package: the lot's address, lot id 1, a duration of 1 month
        // and a price of 20000 fen.
        assertEquals("1 Central Square 1 1 20000", bundle.getString("parking_addr") + " " + bundle.getInt("parking_id")
                + " " + bundle.getInt("duration") + " " + bundle.getInt("price"));
    }

    @Test
    public void orderScreenShowsPlateLotPackageAndFee() {
        BagOrderCreateActivity order = openOrder();
        // The order screen shows title, rules menu, the default plate and its color, the lot, the
        // chosen package, the fee and the pay button, in that order.
        assertEquals(order.getString(R.string.bag_confirm) + "\nRules\n闽H12345\n" + order.getString(R.string.blue_plate)
                + "\nCentral Square Parking\n1 Central Square\n1 months   200 yuan\n¥200\n"
                + order.getString(R.string.bagbook_pay) + "\n", texts(content(order)));
    }

    @Test
    public void choosingAPlateOfAnotherColourClearsThePackage() {
        BagOrderCreateActivity order = openOrder();
        // Tapping the plate area opens a list of the user's plates inside the activity's content.
        order.findViewById(R.id.top_plate_info_layout).performClick();
        waitUntil(() -> texts(content(order)).contains("闽H6789D"));
        tap(content(order), "闽H6789D");
        // Runs the work posted by the tap so the labels are updated before they are read.
        ShadowLooper.idleMainLooper();

        assertEquals("闽H6789D", text(order, R.id.plate_num_tv));
        assertEquals(order.getString(R.string.new_energy), text(order, R.id.plate_color_tv));
        // Both package and fee are blank after the plate change, so their joined text is empty.
        assertEquals("", text(order, R.id.bag_package_tv) + text(order, R.id.fee_with_rmb_sign_tv));
        order.findViewById(R.id.pay_btn).performClick();
        // Paying with no package refuses with a toast instead of starting payment.
        assertEquals(order.getString(R.string.please_choose_bag_package_again), toast());
    }

    @Test
    public void changingThePackageUpdatesTheLabels() {
        BagOrderCreateActivity order = openOrder();
        order.findViewById(R.id.bag_package_tv).performClick();
        Dialog picker = picker();
        ((NumberPicker) picker.findViewById(R.id.options1)).setValue(1);
        picker.findViewById(R.id.confirm_btn).performClick();

        // Index 1, set above, is the second package: 3 months at 550 yuan, shown as ¥550 on the
        // order screen.
        assertEquals("3 months   550 yuan", text(order, R.id.bag_package_tv));
        assertEquals("¥550", text(order, R.id.fee_with_rmb_sign_tv));
    }

    @Test
    public void ruleMenuOpensTheLotsPackageRules() throws Exception {
        BagOrderCreateActivity order = openOrder();
        fragment(order).onOptionsItemSelected(new RoboMenuItem(R.id.rule));
        Intent intent = shadowOf(order).getNextStartedActivity();
        assertEquals(NoteViewActivity.class.getName(), intent.getComponent().getClassName());
        // note_type 2 and the lot's park_id 1 go to NoteViewActivity; the page it loads is fetched
        // and must begin with status 200 and the lot's package rules.
        assertEquals(2, intent.getIntExtra("note_type", 0));
        assertEquals(1, intent.getIntExtra("park_id", 0));
        String page = fetch(address(Robolectric.buildActivity(NoteViewActivity.class, intent).setup().get()));
        assertTrue(page, page.startsWith("200 <html><body><h1>Monthly Parking Notes</h1><h2>Central Square Parking</h2>"));
    }

    @Test
    public void payingWithoutAPlateAsksForAVehicle() {
        // Clearing the session plate leaves the order screen with no plate to pay for.
        UserSession.getInstance(app).setPlateInfo(null);
        BagOrderCreateActivity order = openOrder();
        order.findViewById(R.id.pay_btn).performClick();
        assertEquals(order.getString(R.string.please_add_vehicle), toast());
        // Nothing was added as a child fragment, so the pay tap opened nothing further.
        assertTrue(fragment(order).getChildFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void unpaidOrderFailsWithTheProvidersReason() {
        BagOrderCreateActivity order = pay();
        waitUntil(() -> toast() != null);
        // The text is the provider's failure reason, and the order screen stays open.
        assertEquals("Payment not completed, the order is unpaid", toast());
        assertFalse(order.isFinishing());
    }

    @Test
    public void paidOrderTakesEffectAndClosesTheScreen() {
        PaymentService.setPaid(true);
        BagOrderCreateActivity order = pay();
        Dialog check = orderStateCheck();
        // The looper clock is moved on a second so tasks scheduled within that time run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitUntil(() -> texts(check.getWindow().getDecorView()).contains("Payment confirmed"));
        // Confirmation alone does not close the screen; two more seconds of looper time close the
        // dialog and finish the activity.
        assertFalse(order.isFinishing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(check.isShowing());
        assertTrue(order.isFinishing());
    }

    @Test
    public void unconfirmedOrderShowsTheExplanationAfterThreeQueries() {
        PaymentService.setPaid(true);
        // holdOrders keeps the order unconfirmed, so the check gives up after its third query.
        server.holdOrders();
        checkEndsWith(3, "Payment not confirmed yet");
    }

    @Test
    public void orderNeedingCorrectionShowsTheExplanationAndCanBeClosed() {
        PaymentService.setPaid(true);
        // With the order marked as needing correction, one query is enough to end the check.
        server.orderNeedsCorrection();
        checkEndsWith(1, "Payment needs correction");
    }

    @Test
    public void failedOrderQueryShowsTheErrorAndCanBeClosed() {
        PaymentService.setPaid(true);
        // The first order query fails with 500, so the check shows the generic server error toast
        // and offers its close button.
        server.failNext(500, "v1/mobile/isOrderEffect");
        BagOrderCreateActivity order = pay();
        closable(orderStateCheck());
        assertEquals(order.getString(R.string.server_or_network_error), toast());
    }

    @Test
    public void serverNotToldLeavesThePaymentPending() {
        PaymentService.setPaid(true);
        // When telling the server about the payment fails, the user is told the result is still to
        // be confirmed.
        server.failNext(500, "v1/mobile/takeBagOrderEffect");
        BagOrderCreateActivity order = pay();
        waitUntil(() -> toast() != null);
        assertEquals(order.getString(R.string.payment_result_to_be_confirmed), toast());
    }

    /** Opens the bag list from the Home grid and waits for its rows. */
    private RecyclerView openList() {
        list = openFromHome(R.string.do_bag, BagableParkingListActivity.class);
        RecyclerView rows = list.findViewById(R.id.bagable_parking_list_recycler_view);
        // Rows appear only after the server answers, hence the wait.
        waitUntil(() -> rows.getChildCount() > 0);
        return rows;
    }

    /** The order screen for the first package of Central Square Parking. */
    private BagOrderCreateActivity openOrder() {
        tap(openList(), "Central Square Parking");
        // Confirming the picker's default selection takes the first package, 1 month at 200 yuan.
        picker().findViewById(R.id.confirm_btn).performClick();
        return next(list, BagOrderCreateActivity.class);
    }

    /** Taps pay on the order screen and then in the payment dialog. */
    private BagOrderCreateActivity pay() {
        BagOrderCreateActivity order = openOrder();
        order.findViewById(R.id.pay_btn).performClick();
        // Running posted work lets the payment dialog show before it is fetched.
        ShadowLooper.idleMainLooper();
        Dialog payment = ShadowDialog.getLatestDialog();
        // The payment dialog must show the package price before pay is tapped.
        assertEquals("¥200", ((TextView) payment.findViewById(R.id.payment_amount_tv)).getText().toString());
        payment.findViewById(R.id.payment_pay_btn).performClick();
        return order;
    }

    private static Dialog picker() {
        // Waits for a showing dialog that holds the options1 picker, so an older or different
        // dialog is not returned.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.options1) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static Dialog orderStateCheck() {
        // The order state dialog is told apart by its order_state_tv.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.order_state_tv) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Pays; the order state check stops after so many queries with the explanation, and closes the screen. */
    private void checkEndsWith(int queries, String explanation) {
        BagOrderCreateActivity order = pay();
        Dialog check = closable(orderStateCheck());
        // The server's count of order queries shows how many times the check asked before
        // stopping.
        assertEquals(queries, server.requestCount("v1/mobile/isOrderEffect"));
        assertTrue(texts(check.getWindow().getDecorView()).contains(explanation));
        // Closing the check also finishes the order screen.
        check.findViewById(R.id.close_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(order.isFinishing());
    }

    /** Lets the order state check poll until its close button shows. */
    private static Dialog closable(Dialog check) {
        View close = check.findViewById(R.id.close_btn);
        waitUntil(() -> {
            // Each poll moves the looper clock a second, so the check's scheduled queries run
            // until the close button is shown.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return close.isShown();
        });
        return check;
    }

    private static Fragment fragment(FragmentActivity activity) {
        // These activities host their fragment in ui_container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.ui_container);
    }

    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the list row under root that shows this text. */
    private static void tap(View root, String text) {
        // A row is a direct child of a RecyclerView; the first such view on the path whose texts
        // contain the text is clicked.
        if (root.getParent() instanceof RecyclerView && texts(root).contains(text)) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Descends into the first child showing the text; if that path holds no row, the
                // search ends in the AssertionError below rather than trying later children.
                if (texts(((ViewGroup) root).getChildAt(i)).contains(text)) {
                    tap(((ViewGroup) root).getChildAt(i), text);
                    return;
                }
            }
        }
        // Thrown when root is neither a matching row nor a group with a child showing the text.
        throw new AssertionError("no row " + text);
    }
}
