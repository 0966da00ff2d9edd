/*
 * Builds a GET geocoding request whose query string carries the address from a
 * SearchAddressRequest, typing the reply as SearchAddressResult.
 */
package app.accident.requests.searchaddress;

import android.content.Context;
import android.os.Handler;

import com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress.SearchAddressRequest;
import com.torrovio.segurado.core.web.entities.vehicularaccident.searchaddress.SearchAddressResult;
import com.torrovio.segurado.core.web.generic.HttpRequest;
import com.torrovio.segurado.utils.general.AppConfig2;

public class SearchAddressRequest2 extends HttpRequest<SearchAddressResult> {
    public SearchAddressRequest2(Context context, Object request, Handler handler) {
        // The address fills ?endereco=%s, followed by the literal " brazil", so address Rua A
        // gives geocodingUrl?endereco=Rua A brazil; any other request type fails on the cast, and
        // this call uses the longer base constructor with extra false and 1 arguments.
        super(context, false, request, null,
                handler, String.format(AppConfig2.geocodingUrl + "?endereco=%s brazil", ((SearchAddressRequest)request).getAddress()),
                SearchAddressResult.class, HttpMethod.GET, false, 1, true);
    }
}
