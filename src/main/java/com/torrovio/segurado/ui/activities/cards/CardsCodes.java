/*
 * Holds twelve three-digit code strings as static fields. Four are final constants usable in
 * switch cases. The other eight are plain statics whose values any code can reassign at run time.
 */
package com.torrovio.segurado.ui.activities.cards;

public class CardsCodes {
    public final static String cardsCode130 = "130";
    public static String cardsCode432 = "432";
    public static String cardsCode557 = "557";
    public static String cardsCode430 = "430";
    public final static String cardsCode435 = "435";
    public final static String cardsCode162 = "162";
    public final static String cardsCode436 = "436";
    public static String cardsCode005 = "005";
    public static String cardsCode431 = "431";
    public static String cardsCode205 = "205";
    public static String cardsCode105 = "105";
    public static String cardsCode114 = "114";
}
