package com.torrovio.segurado.utils.general;

public class Filters {

    /*** Status possíveis do item selecionado ***/
    public enum PolicyFiltersSelected {
        Auto,
        Moto,
        Property,
        ValidPolicy,
        InvalidPolicy
    }
}
