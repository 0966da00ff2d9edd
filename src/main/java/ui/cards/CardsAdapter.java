/*
 * List adapter that shows card rows from a fixed array, optionally narrowed to a filtered list. A
 * filtering flag selects the source for getCount, getItem and getView, so all three agree.
 * filterCards sets the flag and appends matches, clearFilter resets it, and the filtered list can
 * also be emptied or swapped from outside. getView fills a recycled or freshly inflated row
 * through AQuery, choosing label, icon and description from the card's product type.
 */
package ui.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torrovio.segurado.R;
import com.torrovio.segurado.core.web.entities.cards.CardsResult;

import com.androidquery.AQuery;
import com.androidquery.AbstractAQuery;

import java.util.ArrayList;
import java.util.List;

public class CardsAdapter extends BaseAdapter {

    /**
     * Full data set, assigned only in the constructor and shown whenever filtering is false.
     */
    private CardsResult.CardsResponse.CardsResultData[] cards;
    private Context context;
    private List<CardsResult.CardsResponse.CardsResultData> filteredCards;
    /**
     * Read by every adapter method to choose between cards and filteredCards.
     */
    private boolean filtering = false;

    public CardsAdapter(Context context, CardsResult.CardsResponse.CardsResultData[] cards) {
        this.context = context;
        this.cards = cards;
        this.filteredCards = new ArrayList<>();
    }

    public void clearFilter() {
        // Only resets the flag; it neither notifies the list nor empties filteredCards.
        filtering = false;
    }

    public void filterCards(String text) {
        filtering = true;

        // Case-sensitive substring match on the item id, else on the product type, so a card
        // matching both is added once; an empty text matches every card. Results are appended
        // without clearing, so filterCards("A") then filterCards("B") keeps the matches of both
        // unless clearFilteredCards runs between them.
        for (CardsResult.CardsResponse.CardsResultData card : cards) {
            if (card.getItemId().contains(text)) {
                filteredCards.add(card);
            } else if (card.getProductType().contains(text)) {
                filteredCards.add(card);
            }
        }

        notifyDataSetChanged();
    }

    public List<CardsResult.CardsResponse.CardsResultData> getFilteredCards() {
        return this.filteredCards;
    }

    public void clearFilteredCards() {
        this.filteredCards.clear();
    }

    public List<CardsResult.CardsResponse.CardsResultData> setFilteredCards(List<CardsResult.CardsResponse.CardsResultData> cards) {
        // Keeps the caller's list object, so later appends from filterCards and clears from
        // clearFilteredCards change that same list.
        this.filteredCards = cards;

        return this.filteredCards;
    }

    @Override
    public int getCount() {
        return filtering ? filteredCards.size() : cards.length;
    }

    @Override
    public Object getItem(int i) {
        return filtering ? filteredCards.get(i) : cards[i];
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they change when the source switches between the array and the
        // filtered list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Recycled rows are reused; every product-type branch below sets both the icon and the
        // description, so nothing from an earlier card stays visible.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.adapter_list_cards, viewGroup, false);
        }

        AbstractAQuery holder = new AQuery(view);

        // Reads the same source as getCount, so positions line up with the count the list was
        // given.
        CardsResult.CardsResponse.CardsResultData card = filtering ? filteredCards.get(i) : cards[i];

        ((AQuery) holder.id(R.id.cards_placaCep)).text(card.getItemId());
        ((AQuery) holder.id(R.id.cards_policy)).text(card.getPolicyNumber());
        ((AQuery) holder.id(R.id.cards_title_placaCep)).text(card.getProductType().equalsIgnoreCase("Property") ? "CEP: " : "Placa: ");

        // Property shows "CEP: " with an address line and Auto shows vehicle text. Any other type
        // gets the motorcycle icon, and cards_autoResidencial is cleared.
        if (card.getProductType().equalsIgnoreCase("Property")) {
            ((AQuery) holder.id(R.id.cards_img_type)).image(R.drawable.ic_property);
            ((AQuery) holder.id(R.id.cards_autoResidencial)).text(card.getInsuredAddress() + " - " + card.getVehicleModelYear() + " - " + card.getItemId());
        } else if (card.getProductType().equalsIgnoreCase("Auto")) {
            ((AQuery) holder.id(R.id.cards_img_type)).image(R.drawable.ic_auto);
            ((AQuery) holder.id(R.id.cards_autoResidencial)).text(
                    card.getVehicleBrand() + " " + card.getVehicleType() + " " + card.getVehicleModel() + " "
                            + card.getVehicleModelYear());
        } else {
            ((AQuery) holder.id(R.id.cards_img_type)).image(R.drawable.ic_motorcycle);
            ((AQuery) holder.id(R.id.cards_autoResidencial)).text("");
        }
        return view;
    }
}
