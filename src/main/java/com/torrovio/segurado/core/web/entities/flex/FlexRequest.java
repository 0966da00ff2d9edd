/*
 * Request body whose nine String fields serialize under JSON keys of the same names, with values
 * copied from the constructor unchanged.
 */
package com.torrovio.segurado.core.web.entities.flex;

import com.google.gson.annotations.SerializedName;

public class FlexRequest {
    @SerializedName("codEmpresa")
    private String codEmpresa;
    @SerializedName("codSucursal")
    private String codSucursal;
    @SerializedName("codCarteira")
    private String codCarteira;
    @SerializedName("codRamo")
    private String codRamo;
    @SerializedName("seqDocum")
    private String seqDocum;
    @SerializedName("seqEndosso")
    private String seqEndosso;
    @SerializedName("numItem")
    private String numItem;
    @SerializedName("iniVigencia")
    private String iniVigencia;
    @SerializedName("fimVigencia")
    private String fimVigencia;

    /**
     * The arguments are positional and all Strings in field order, so two swapped values still
     * compile; iniVigencia and fimVigencia are sent as given, with no date-format check.
     */
    public FlexRequest(String codEmpresa, String codSucursal, String codCarteira, String codRamo, String seqDocum,
                       String seqEndosso, String numItem, String iniVigencia, String fimVigencia) {
        this.codEmpresa = codEmpresa;
        this.codSucursal = codSucursal;
        this.codCarteira = codCarteira;
        this.codRamo = codRamo;
        this.seqDocum = seqDocum;
        this.seqEndosso = seqEndosso;
        this.numItem = numItem;
        this.iniVigencia = iniVigencia;
        this.fimVigencia = fimVigencia;
    }
}
