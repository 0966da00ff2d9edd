/*
 * Builds a GET request for address suggestions by filling AppConfig2.addressAutocompleteUrl with
 * the input text and token from a SearchAddressRequestCorp, typing the reply as
 * SearchAddressResultCorp.
 */
package app.accident.requests.searchaddress;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress.SearchAddressRequestCorp;
import com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress.SearchAddressResultCorp;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class SearchAddressCorpRequest extends HttpRequest<SearchAddressResultCorp> {
    public SearchAddressCorpRequest(Context context, Object request, Handler handler) {
        // request must be a SearchAddressRequestCorp, since the cast throws ClassCastException for
        // any other type and NullPointerException for null; input fills the template's first %s
        // and token the second, and the second flag is false, unlike the POST requests.
        super(context, false, request, null,
                handler, String.format(AppConfig2.addressAutocompleteUrl,
                        ((SearchAddressRequestCorp)request).getInput(), ((SearchAddressRequestCorp)request).getToken()),
                SearchAddressResultCorp.class, HttpMethod.GET, true);
    }
}
