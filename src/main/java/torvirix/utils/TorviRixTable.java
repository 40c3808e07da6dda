/*
 * A JTable on the given model with the application's content background color, whose renderer is
 * used for any column without a more specific default renderer.
 */
package torvirix.utils;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import torvirix.models.TableCellRenderer;

public class TorviRixTable extends JTable
{

	private static final long serialVersionUID = -5978663858659766571L;

	public TorviRixTable(TableModel tm)
	{
		super(tm);
		setBackground(Constantes.WINDOWS_BACKGROUND_CONTENT_COLOR);
		TableCellRenderer cellRenderer = new TableCellRenderer();
		super.setDefaultRenderer(Object.class, cellRenderer);
	}
}
