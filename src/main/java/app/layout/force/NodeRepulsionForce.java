package app.layout.force;

/*** Applies repulsion forces between a layout item and the neighbouring columns
  (horizontal movement) or rows (vertical movement) of the grid.
  The strength depends on the exponent and on the distance, with a distance
  cut-off of at least 300.
*/
final class NodeRepulsionForce implements Force
{
	/**
	 * Minimum cut-off distance. A wider gap between lines raises the cut-off to that gap.
	 */
	private static final double DISTANCE_CUTOFF = 300;
	private int exponent;
	private final LayoutGrid layoutGrid;

	NodeRepulsionForce(LayoutGrid layoutGrid)
	{
		this.layoutGrid = layoutGrid;
		this.exponent = 2;
	}

	public int getExponent()
	{
		return this.exponent;
	}

	public void setExponent(int exponent)
	{
		this.exponent = exponent;
	}

	/*** computes the repulsion force of two adjacent grid lines depending on their distance.
	  @param nodeDist the gap between the grid lines
	  @param myCoord x or y coordinate
	  @param otherCoord x or y coordinate of the other grid line
	*/
	private double repulsionTerm(double myCoord, double otherCoord, double nodeDist)
	{
		boolean breakLoops = DefaultLayoutListener.breakLoops;

		// The result has the sign of otherDir, so it points from the item towards the other line.
		double otherDir = otherCoord - myCoord;
		double dist = Math.abs(otherDir);

		// Lines closer than 0.001 contribute nothing, which also keeps the division by dist
		// finite.
		if(dist < MIN_DISTANCE)
		{
			return 0.0;
		}
		double cutOff = Math.max(DISTANCE_CUTOFF, nodeDist);
		double repulsion;

		// The magnitude is (dist / cutOff)^exponent, with exponents 1 and 2 written out. For
		// example, dist 150, cutOff 300 and exponent 2 give 0.25.
		switch(exponent)
		{
			case 1:
				repulsion = 1.0 / cutOff;
				if(breakLoops)
				{
					break;
				}
				return repulsion * otherDir;

			case 2:
				break;

			default:
			{
				double invMetric = MathUtil.power((dist / cutOff), exponent) / dist;
				return invMetric * otherDir;
			}
		}
		repulsion = dist / (cutOff * cutOff);
		if(!breakLoops)
		{
			return repulsion * otherDir;
		}
		repulsion = MathUtil.power((dist / cutOff), exponent) / dist;
		return repulsion * otherDir;
	}

	private double horizontalRepulsion(LayoutItem layoutItem)
	{
		double sum = 0.0;
		// Only the immediately adjacent columns count, so the first and last columns have a single
		// neighbour. Gap index i is the gap between columns i and i + 1.
		int hCol = layoutGrid.cellOf(layoutItem).getFirstColumn().getIndex();

		if(hCol > 0)
		{
			sum += repulsionTerm(layoutItem.getX(),
				LayoutGrid.getColumns(layoutGrid)[hCol - 1].getValue(),
				LayoutGrid.getColumnGap(layoutGrid, hCol - 1));
		}

		if((hCol + 1) < LayoutGrid.getColumns(layoutGrid).length)
		{
			sum += repulsionTerm(layoutItem.getX(),
				LayoutGrid.getColumns(layoutGrid)[hCol + 1].getValue(),
				LayoutGrid.getColumnGap(layoutGrid, hCol));
		}

		return sum;
	}

	private double verticalRepulsion(LayoutItem layoutItem)
	{
		double sum = 0.0;
		int vRow = layoutGrid.cellOf(layoutItem).getFirstRow().getIndex();

		if(vRow > 0)
		{
			sum += repulsionTerm(layoutItem.getY(),
				LayoutGrid.getRows(layoutGrid)[vRow - 1].getValue(),
				LayoutGrid.getRowGap(layoutGrid, vRow - 1));
		}

		if((vRow + 1) < LayoutGrid.getRows(layoutGrid).length)
		{
			sum += repulsionTerm(layoutItem.getY(),
				LayoutGrid.getRows(layoutGrid)[vRow + 1].getValue(),
				LayoutGrid.getRowGap(layoutGrid, vRow));
		}

		return sum;
	}

	/*** Applies the forces of the horizontally adjacent columns,
	  or of the vertically adjacent rows.
	*/
	@Override
	public Vector3 apply(LayoutItem layoutItem, LayoutFrame frame, Accumulator result)
	{

		// Unless breakLoops is set, a horizontal mover returns after the column term; with it set,
		// the row term can overwrite it. Items moving neither way leave result unchanged.
		if(layoutItem.movesHorizontally())
		{
			result.set(horizontalRepulsion(layoutItem), 0.0, 0.0);

			if(!DefaultLayoutListener.breakLoops)
			{
				return result;
			}
		}

		if(layoutItem.movesVertically())
		{
			result.set(0.0, verticalRepulsion(layoutItem), 0.0);
		}
		return result;
	}
}
