package torvirix.utils;

import javax.swing.JButton;

/**
 * Bouton de confirmation, rendu tel quel par TableCellRenderer lorsqu'il est la valeur d'une
 * cellule.
 */
public class BoutonConfirm extends JButton {

	private static final long serialVersionUID = -4105939391853358442L;
}
