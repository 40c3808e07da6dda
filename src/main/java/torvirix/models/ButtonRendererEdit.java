package torvirix.models;

import java.awt.Component;

import javax.swing.JTable;

import torvirix.utils.BoutonEdit;

/**
 * <p>
 * La classe ButtonRendererEdit est une classe de transition<br />
 * permettant de transformer un bouton edit en celulle de tableau
 * <br /><br />
 * </p>
 */
public class ButtonRendererEdit extends BoutonEdit implements javax.swing.table.TableCellRenderer {
	/**
	 * Variable serialVersionUID. 
	 */
	private static final long serialVersionUID = -3286012917355318412L;

	/**
	 * <p>
	 * La methode getTableCellRendererComponent. <br />
	 * Permet de tranformer un bouton edit en celulle de tableau.
	 * <br /><br />
	 * </p>
	 * @param table			-	Le tableau
	 * @param value			-	La valeur a integrer dans la celulle du tableau
	 * @param isSelected	-
	 * @param isFocus		-
	 * @param row			-
	 * @param col			-
	 * @return	Le bouton lui-meme
	 *
	 */
	public Component getTableCellRendererComponent
		(	
			JTable		table,
        	Object 		value,
        	boolean 	isSelected,
        	boolean 	isFocus,
        	int 		row,
        	int 		col)
    {
		// One instance paints every cell of the column, so the text is reset on each call. Content
		// fill is off so the cell background shows behind the button.
		setContentAreaFilled(false);
        // A null cell gives empty text rather than "null".
        setText((value == null) ? "" : value.toString());
        return this;
    }
}
