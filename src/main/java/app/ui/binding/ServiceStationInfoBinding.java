/*
 * Binds the activity_service_station_info layout, a RelativeLayout root holding a background
 * image, three round containers, a scroll view, four step containers, title and text views, a top
 * image container, three rule texts and a nested toolbar. inflate creates the tree and passes its
 * root to bind. bind looks up sixteen child IDs in a fixed order and builds the holder only when
 * all are found. Otherwise it throws with the first missing ID's name. The public fields are then
 * read directly, and getRoot or getRootLayout both return the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torrovio.segurado.R;

public final class ServiceStationInfoBinding {

    public final ImageView backgroundImage;
    /**
     * The three round fields are filled from the round1, round2 and round3 IDs in that order.
     */
    public final RelativeLayout round1;
    public final RelativeLayout round2;
    public final RelativeLayout round3;
    /**
     * Filled from the view with ID scrollViewLayout.
     */
    public final ScrollView scrollView;
    /**
     * The four step containers are filled from service_station_step1 through
     * service_station_step4, one to one.
     */
    public final RelativeLayout serviceStationStep1;
    public final RelativeLayout serviceStationStep2;
    public final RelativeLayout serviceStationStep3;
    public final RelativeLayout serviceStationStep4;
    public final TextView serviceStationText;
    public final TextView serviceStationTitle;
    public final RelativeLayout serviceStationViewImageTop;
    /**
     * ruleOne, ruleTwo and ruleThree come from sevice_station_rule1, sevice_station_rule2 and
     * sevice_station_rule3 respectively.
     */
    public final TextView ruleOne;
    public final TextView ruleTwo;
    public final TextView ruleThree;
    /**
     * A binding object built from the toolBar view, not the view itself.
     */
    public final ToolbarBinding toolbar;
    private final RelativeLayout rootView;

    /**
     * Nine parameters share the RelativeLayout type and six are TextViews. Swapping two of them
     * would still compile but attach fields to the wrong views, so argument order in bind must
     * match this list exactly.
     */
    private ServiceStationInfoBinding(RelativeLayout rootView, ImageView backgroundImage,
                                      RelativeLayout round1, RelativeLayout round2,
                                      RelativeLayout round3, ScrollView scrollView,
                                      RelativeLayout serviceStationStep1, RelativeLayout serviceStationStep2,
                                      RelativeLayout serviceStationStep3, RelativeLayout serviceStationStep4,
                                      TextView serviceStationText, TextView serviceStationTitle,
                                      RelativeLayout serviceStationViewImageTop, TextView ruleOne,
                                      TextView ruleTwo, TextView ruleThree, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.round1 = round1;
        this.round2 = round2;
        this.round3 = round3;
        this.scrollView = scrollView;
        this.serviceStationStep1 = serviceStationStep1;
        this.serviceStationStep2 = serviceStationStep2;
        this.serviceStationStep3 = serviceStationStep3;
        this.serviceStationStep4 = serviceStationStep4;
        this.serviceStationText = serviceStationText;
        this.serviceStationTitle = serviceStationTitle;
        this.serviceStationViewImageTop = serviceStationViewImageTop;
        this.ruleOne = ruleOne;
        this.ruleTwo = ruleTwo;
        this.ruleThree = ruleThree;
        this.toolbar = toolbar;
    }

    public static ServiceStationInfoBinding inflate(LayoutInflater inflater) {
        return ServiceStationInfoBinding.inflate(inflater, null, false);
    }

    /**
     * The parent provides layout parameters only; attaching happens through addView when
     * requested, and then requires a non-null parent.
     */
    public static ServiceStationInfoBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_service_station_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ServiceStationInfoBinding.bind(root);
    }

    public static ServiceStationInfoBinding bind(View rootView) {
        int id;
        // Lookup order is image_background, round1 to round3, scrollViewLayout,
        // service_station_step1 to 4, service_station_text, service_station_title,
        // service_station_view_image_top, sevice_station_rule1 to 3, then toolBar. Each step
        // writes id first, so if service_station_step3 is missing the chain stops with id holding
        // R.id.service_station_step3. The ten later IDs are never searched.
        missingId:
        {
            id = R.id.image_background;
            ImageView backgroundImage = rootView.findViewById(id);
            if (backgroundImage != null) {
                id = R.id.round1;
                RelativeLayout round1 = rootView.findViewById(id);
                if (round1 != null) {
                    id = R.id.round2;
                    RelativeLayout round2 = rootView.findViewById(id);
                    if (round2 != null) {
                        id = R.id.round3;
                        RelativeLayout round3 = rootView.findViewById(id);
                        if (round3 != null) {
                            id = R.id.scrollViewLayout;
                            ScrollView scrollViewLayout = rootView.findViewById(id);
                            if (scrollViewLayout != null) {
                                id = R.id.service_station_step1;
                                RelativeLayout serviceStationStep1 = rootView.findViewById(id);
                                if (serviceStationStep1 != null) {
                                    id = R.id.service_station_step2;
                                    RelativeLayout serviceStationStep2 = rootView.findViewById(id);
                                    if (serviceStationStep2 != null) {
                                        id = R.id.service_station_step3;
                                        RelativeLayout serviceStationStep3 = rootView.findViewById(id);
                                        if (serviceStationStep3 != null) {
                                            id = R.id.service_station_step4;
                                            RelativeLayout serviceStationStep4 = rootView.findViewById(id);
                                            if (serviceStationStep4 != null) {
                                                id = R.id.service_station_text;
                                                TextView serviceStationText = rootView.findViewById(id);
                                                if (serviceStationText != null) {
                                                    id = R.id.service_station_title;
                                                    TextView serviceStationTitle = rootView.findViewById(id);
                                                    if (serviceStationTitle != null) {
                                                        id = R.id.service_station_view_image_top;
                                                        RelativeLayout serviceStationViewImageTop = rootView.findViewById(id);
                                                        if (serviceStationViewImageTop != null) {
                                                            // The three rule lookups use the sevice_station_rule
                                                            // IDs, and their results become ruleOne to
                                                            // ruleThree.
                                                            id = R.id.sevice_station_rule1;
                                                            TextView sevServiceStationRule1 = rootView.findViewById(id);
                                                            if (sevServiceStationRule1 != null) {
                                                                id = R.id.sevice_station_rule2;
                                                                TextView sevServiceStationRule2 = rootView.findViewById(id);
                                                                if (sevServiceStationRule2 != null) {
                                                                    id = R.id.sevice_station_rule3;
                                                                    TextView sevServiceStationRule3 = rootView.findViewById(id);
                                                                    if (sevServiceStationRule3 != null) {
                                                                        // The toolbar is resolved last, so
                                                                        // ToolbarBinding.bind runs only after all fifteen
                                                                        // other views have been found. An exception from it
                                                                        // propagates directly rather than via the message
                                                                        // below.
                                                                        id = R.id.toolBar;
                                                                        View toolBar = rootView.findViewById(id);
                                                                        if (toolBar != null) {
                                                                            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolBar);
                                                                            // The cast requires a RelativeLayout root. The
                                                                            // sixteen children are passed in the constructor's
                                                                            // order, which matches the lookup order above.
                                                                            return new ServiceStationInfoBinding((RelativeLayout) rootView,
                                                                                    backgroundImage, round1, round2, round3, scrollViewLayout,
                                                                                    serviceStationStep1, serviceStationStep2, serviceStationStep3, serviceStationStep4,
                                                                                    serviceStationText, serviceStationTitle, serviceStationViewImageTop,
                                                                                    sevServiceStationRule1, sevServiceStationRule2, sevServiceStationRule3,
                                                                                    toolbarBinding);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name is fetched only on failure, from the last value written to id.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    public View getRoot() {
        return this.getRootLayout();
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }
}
