/*
 * Gson target holding the "ttStatus" and "ttSaidaDados" arrays; each is null when its key is
 * absent.
 */
package com.torrovio.segurado.core.web.entities.flex;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FlexResult {
    @SerializedName("ttStatus")
    public ArrayList<Status> status;
    @SerializedName("ttSaidaDados")
    public ArrayList<SaidaDados> saidaDados;

    /**
     * Takes saidaDados first, the reverse of the field order.
     */
    public FlexResult(ArrayList<SaidaDados> saidaDados, ArrayList<Status> status) {
        this.saidaDados = saidaDados;
        this.status = status;
    }
}
