/*
 * Maps each selectable font to the Android style resource that applies it, and turns a stored font
 * name back into its constant through byName.
 */
package com.codetroopers.festrooperAndroid.util

import com.codetroopers.festrooperAndroid.R

enum class AvailableFonts(val style: Int) {
    Amaranth(R.style.amaranth),
    ArchitectsDaughter(R.style.architects_daughter),
    Asap(R.style.asap),
    BalooDa2(R.style.baloo_da2),
    Bangers(R.style.bangers),
    Benne(R.style.benne),
    BigShouldersDisplay(R.style.big_shoulders_display),
    Bungee(R.style.bungee),
    Caveat(R.style.caveat),
    Cinzel(R.style.cinzel),
    DancingScript(R.style.dancing_script),
    FredokaOne(R.style.fredoka_one),
    Handlee(R.style.handlee),
    IndieFlower(R.style.indie_flower),
    JosefinSlab(R.style.josefin_slab),
    Kalam(R.style.kalam),
    Lobster(R.style.lobster),
    Marcellus(R.style.marcellus),
    Monoton(R.style.monoton),
    Niconne(R.style.niconne),
    Pacifico(R.style.pacifico),
    Parisienne(R.style.parisienne),
    PassionOne(R.style.passion_one),
    Philosopher(R.style.philosopher),
    PressStart2P(R.style.press_start_2p),
    Rancho(R.style.rancho),
    SixCaps(R.style.six_caps),
    StalinistOne(R.style.stalinist_one),
    VarelaRound(R.style.varela_round);

    companion object {
        @JvmStatic
        fun byName(name: String?): AvailableFonts? = name?.let { AvailableFonts.valueOf(it) }
    }
}
