package com.codetroopers.festrooperAndroid.ui.components.fontawesome;

/**
 * FontAwesome 4 icons, named as the data names them (hyphens as underscores), with the code point
 * of their glyph in the FontAwesome font (R.font.fontawesome).
 */
public enum FontAwesomeIcon {
    fa_home('\uf015'),
    fa_info('\uf129'),
    fa_info_circle('\uf05a'),
    fa_map('\uf279'),
    fa_map_marker('\uf041'),
    fa_music('\uf001'),
    fa_calendar('\uf073'),
    fa_star('\uf005'),
    fa_heart('\uf004'),
    fa_users('\uf0c0'),
    fa_user('\uf007'),
    fa_bell('\uf0f3'),
    fa_ticket('\uf145'),
    fa_credit_card('\uf09d'),
    fa_globe('\uf0ac'),
    fa_link('\uf0c1'),
    fa_phone('\uf095'),
    fa_envelope('\uf0e0'),
    fa_car('\uf1b9'),
    fa_bus('\uf207'),
    fa_train('\uf238'),
    fa_bicycle('\uf206'),
    fa_cutlery('\uf0f5'),
    fa_beer('\uf0fc'),
    fa_coffee('\uf0f4'),
    fa_wheelchair('\uf193'),
    fa_medkit('\uf0fa'),
    fa_wifi('\uf1eb'),
    fa_camera('\uf030'),
    fa_image('\uf03e'),
    fa_question('\uf128'),
    fa_cog('\uf013'),
    fa_bug('\uf188'),
    fa_handshake_o('\uf2b5'),
    fa_microphone('\uf130'),
    fa_file_pdf_o('\uf1c1'),
    fa_facebook('\uf09a'),
    fa_twitter('\uf099'),
    fa_instagram('\uf16d');

    private final Character character;

    FontAwesomeIcon(char character) {
        this.character = character;
    }

    /**
     * The glyph's character in the FontAwesome font.
     */
    public Character getChar() {
        return character;
    }
}
