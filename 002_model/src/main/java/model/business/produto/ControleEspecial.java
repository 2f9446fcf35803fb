package model.business.produto;

/**
 * Special control of a product (e.g. controlled medicines); SEM_CONTROLE is the default.
 */
public enum ControleEspecial {
    SEM_CONTROLE, CONTROLADO
}
