/*
 * One "ttSaidaDados" entry with four values kept as text and three flags typed Boolean, so an
 * absent flag reads null rather than false.
 */
package com.torrovio.segurado.core.web.entities.flex;

import com.google.gson.annotations.SerializedName;

public class SaidaDados {
    @SerializedName("vlrObrigatoria")
    public String vlrObrigatoria;

    @SerializedName("vlrDesconto")
    public String vlrDesconto;

    @SerializedName("vlrOriginal")
    public String vlrOriginal;

    @SerializedName("vlrReferenciada")
    public String vlrReferenciada;

    @SerializedName("flgSeguro")
    public Boolean flgSeguro;

    @SerializedName("flgReferenciada")
    public Boolean flgReferenciada;

    @SerializedName("flgDuo")
    public Boolean flgDuo;

    /**
     * The parameter order differs from the field order: flgSeguro comes first, then the four
     * values, then flgReferenciada and flgDuo. Unboxing a null flag into a boolean throws
     * NullPointerException.
     */
    public SaidaDados(Boolean flgSeguro, String vlrObrigatoria, String vlrDesconto, String vlrOriginal,
                      String vlrReferenciada, Boolean flgReferenciada, Boolean flgDuo) {
        this.flgSeguro = flgSeguro;
        this.vlrObrigatoria = vlrObrigatoria;
        this.vlrDesconto = vlrDesconto;
        this.vlrOriginal = vlrOriginal;
        this.vlrReferenciada = vlrReferenciada;
        this.flgReferenciada = flgReferenciada;
        this.flgDuo = flgDuo;
    }
}
