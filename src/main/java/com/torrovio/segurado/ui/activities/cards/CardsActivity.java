/*
 * Screen that shows one insurance card, passed as JSON in the "itemCard" extra, as a front and a
 * back that flip on tap. The product code, the characters at indexes 7 to 9 of the policy number,
 * decides which views are hidden or resized for bonus products. After the text is filled in, a
 * one-shot layout listener sizes both faces from the laid-out front height, capped by the limits
 * read in bindViews. It then rotates both faces 270 degrees so the card appears in landscape.
 * Setup is split across BaseActivity's bindViews and loadData hooks.
 */
package com.torrovio.segurado.ui.activities.cards;

import android.content.Intent;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.cards.CardsResult;
import com.torrovio.segurado.utils.general.FormHelper;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import java.util.Arrays;
import java.util.List;

import ui.base.BaseActivity;
import com.androidquery.AQuery;

public class CardsActivity extends BaseActivity {

    /**
     * Applied to both faces; at 270 degrees their layout width and height appear swapped on
     * screen.
     */
    private static int rotationDegrees = 270;

    @BindView(R.id.front_card)
    RelativeLayout viewCardFront;
    @BindView(R.id.back_card)
    RelativeLayout viewCardBack;
    @BindView(R.id.flip_view)
    EasyFlipView flipView;
    private CardsResult.CardsResponse.CardsResultData cardData;
    /**
     * Product codes that get bonus-specific layouts on the front and back, matched against
     * getProductCode().
     */
    private List<String> bonusProductCodes = Arrays.asList(CardsCodes.cardsCode430,
            CardsCodes.cardsCode432, CardsCodes.cardsCode005, CardsCodes.cardsCode105,
            CardsCodes.cardsCode114, "116",
            "118", "119", "120", "122", "126", "422", "423",
            "555", "556", CardsCodes.cardsCode557, "560", "142", CardsCodes.cardsCode205, "565",
            "570", "436");

    private List<String> specialProductCodes = Arrays.asList("331",
            "334", "131", CardsCodes.cardsCode431,
            "435", "628", "831");
    /**
     * Upper bounds in pixels for the card's height and width, read from dimension resources in
     * bindViews.
     */
    private float maxCardHeight;
    private float maxCardWidth;

    private boolean isSpecialCode() {
        return specialProductCodes.contains(cardData.getPolicyNumber().substring(7, 10));
    }

    private boolean isBonusCode() {
        return bonusProductCodes.contains(cardData.getPolicyNumber().substring(7, 10));
    }

    /**
     * Takes the three characters from index 7 up to 10 of the policy number; for example
     * "1234567432xyz" gives "432". A policy number shorter than 10 characters throws
     * StringIndexOutOfBoundsException.
     */
    private String getProductCode() {
        return cardData.getPolicyNumber().substring(7, 10);
    }

    private void adjustCardSize(AQuery frontCard, AQuery backCard) {
        viewCardFront.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Acts only while the back face has no width yet, then unregisters itself so the
                // sizing happens once; if the back face already has a width, the listener stays
                // registered and does nothing.
                if (viewCardBack.getWidth() == 0) {
                    viewCardFront.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    float actualCardHeight = viewCardFront.getHeight();
                    if (actualCardHeight > maxCardHeight) actualCardHeight = maxCardHeight;

                    // Keeps the limits' aspect ratio: with limits of 300 height and 480 width, a
                    // front height of 250 gives width 400, and a height of 400 is first capped to
                    // 300, giving 480.
                    float actualCardWidth = (actualCardHeight * maxCardWidth) / maxCardHeight;

                    if (actualCardWidth > maxCardWidth) actualCardWidth = maxCardWidth;

                    // Height and width are passed as layout width and height, in swapped order,
                    // because the face is then rotated by rotationDegrees.
                    FrameLayout.LayoutParams frontParams = new FrameLayout.LayoutParams((int) actualCardHeight, (int) actualCardWidth, Gravity.CENTER);
                    viewCardFront.setLayoutParams(frontParams);
                    viewCardFront.setRotation(rotationDegrees);

                    viewCardBack.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams((int) actualCardHeight, (int) actualCardWidth, Gravity.CENTER);
                    viewCardBack.setLayoutParams(backParams);
                    viewCardBack.setRotation(rotationDegrees);
                }
            }
        });
    }

    private ViewGroup.LayoutParams createFullWidthParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        return params;
    }

    /**
     * Bonus products lose the regional info block; code 432 also hides the central-hours and
     * other-locations views and shows another title and logo in their place.
     */
    private void bindBackCard(AQuery backCard) {
        if (isBonusCode()){
            if(getProductCode().equals(CardsCodes.cardsCode432)) {
                backCard.id(R.id.rl_mercosul_info).visibility(View.GONE);
                backCard.id(R.id.title_hour_central).visibility(View.GONE);
                backCard.id(R.id.title_hour_central).visibility(View.GONE);
                backCard.id(R.id.card_back_phone_others_locations).visibility(View.GONE);
                backCard.id(R.id.title_ituran).visibility(View.VISIBLE);
                backCard.id(R.id.logo_ituran).visibility(View.VISIBLE);
            }

            backCard.id(R.id.rl_mercosul_info).visibility(View.GONE);
        }
    }

    /**
     * For bonus code 436 the main content is hidden and the bonus block is given the full width.
     */
    private void bindFrontCard(AQuery frontCard) {
        if (isBonusCode()){
            if(getProductCode().contentEquals("436")) {
                frontCard.id(R.id.cl_content).visibility(View.GONE);
                View bonus_content = frontCard.id(R.id.bonus_content).getView();
                bonus_content.setLayoutParams(createFullWidthParams());
            }
            else if(getProductCode().contentEquals("130") || getProductCode().contentEquals("162")) {
                frontCard.id(R.id.cl_content).visibility(View.GONE);
                frontCard.id(R.id.bonus_content).visibility(View.GONE);
            }
        }

        // Property cards reuse the vehicle rows for address and postal code, and the first row
        // combines address, model year and item id; vehicle cards show brand, type, model and year
        // instead.
        if (cardData.getProductType().equalsIgnoreCase("Property")) {
            frontCard.id(R.id.card_front_title_vehicle).text("Endereço: ");
            frontCard.id(R.id.card_front_title_itemId).text("CEP: ");
            frontCard.id(R.id.card_front_vehicle).text(cardData.getInsuredAddress() + " "
                    + cardData.getVehicleModelYear() + " " + cardData.getItemId());
        } else {
            frontCard.id(R.id.card_front_title_vehicle).text("Veículo: ");
            frontCard.id(R.id.card_front_title_itemId).text("Placa: ");
            frontCard.id(R.id.card_front_vehicle).text(cardData.getVehicleBrand() + " "
                            + cardData.getVehicleType() + " " + cardData.getVehicleModel() + " "
                            + cardData.getVehicleModelYear());
        }

        frontCard.id(R.id.card_front_insured_name).text(cardData.getInsuredName());
        frontCard.id(R.id.card_front_itemID).text(cardData.getItemId());
        frontCard.id(R.id.card_front_policy_number).text(cardData.getPolicyNumber());
        frontCard.id(R.id.card_front_insurance_validity).text(cardData.getInsuranceValidity());
        frontCard.id(R.id.card_front_code_ci).text(cardData.getCodCI());
        frontCard.id(R.id.card_front_bonus).text(cardData.getBonusLevel());
        frontCard.id(R.id.card_front_broker_name).text(cardData.getBrokerName());
        frontCard.id(R.id.card_front_broker_phone_number).text(FormHelper.formatPhone(cardData.getBrokerPhone()));
    }

    private void loadCard() {
        Intent intent = getIntent();
        Gson gson = new Gson();
        // Gson returns null for a missing extra, and the bind methods below would then fail on
        // cardData.
        cardData = gson.fromJson(intent.getStringExtra("itemCard"), CardsResult.CardsResponse.CardsResultData.class);

        AQuery frontCard = new AQuery(viewCardFront);
        AQuery backCard = new AQuery(viewCardBack);

        //Popular os dados do cartão front
        bindFrontCard(frontCard);

        //Popular os dados do cartão back
        bindBackCard(backCard);

        // Runs after the text is set, so the layout pass that fires the listener measures the
        // filled-in front.
        adjustCardSize(frontCard, backCard);
    }

    @Override
    public void bindViews() {
        setContentView(R.layout.activity_cards);
        ButterKnife.bind(this);
        // These limits must be set before adjustCardSize's listener fires, because it divides by
        // maxCardHeight.
        maxCardHeight = getResources().getDimension(2131165184);
        maxCardWidth = getResources().getDimension(2131165188);
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void loadData() {
        hideToolbar(); //Remover toolbar dessa activity
        loadCard();
    }

    @OnClick(R.id.aux_view)
    public void flipCard() {
        flipView.flipTheView();
    }

    /**
     * Home finishes the screen and defers to super; every other item is reported as handled
     * without calling super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return super.onOptionsItemSelected(item);
        }

        return true;
    }
}
