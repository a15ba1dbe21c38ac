package app.layout.force;

/*** Computes power forces between a layout item and the items of its grid rows or columns.<br>
There are different powers which can be used to compute the forces.
*/
final class PowerEdgeForce implements Force
{

	private static final double ZERO_VALUE = 0;
	private int exponent;
	private final LayoutGrid layoutGrid;

	PowerEdgeForce(LayoutGrid layoutGrid)
	{
		this.layoutGrid = layoutGrid;
		this.exponent = 3;
	}

	public int getExponent()
	{
		return this.exponent;
	}

	public void setExponent(int exponent)
	{
		this.exponent = exponent;
	}

	/*** computes the force term between the coordinate of an item and the coordinate of another one.
	  @param myCoord the coordinate of the item
	  @param otherCoord the coordinate of the other item
	  @param size the size value of the layout item
	  @param cellDist the spacing of the grid row or column
	  @param reverse whether the other item is on the opposite side
	*/
	private double edgeTerm(
			double myCoord, double otherCoord,
			double size, double cellDist, boolean reverse)
	{
		boolean breakLoops = DefaultLayoutListener.breakLoops;

		double diff = myCoord - otherCoord;
		// Attraction applies when the other item is at or beyond myCoord in the forward direction,
		// or at or below it when reverse. Equal coordinates always count as attraction.
		boolean attraction = reverse && diff >= 0 || !reverse && diff <= 0;
		double dist = Math.abs(diff);

		if(attraction)
		{
			// For example, exponent 3, distance 10, size 5 and spacing 5 give 20^3 = 8000, negated
			// when reverse.
			double scaledAttraction = MathUtil.power(dist + size + cellDist, exponent);
			return reverse ? -scaledAttraction : scaledAttraction;
		}
		else
		{
			// The gap minus the size is clamped to 0.001 so that overlapping items never divide by
			// zero or a negative. dist is nonzero here, because equal coordinates take the
			// attraction branch.
			double scaledDist = Math.max(dist - size, MIN_DISTANCE);
			double repulsion;

			// Exponents 1 and 2 are written out, and other exponents use MathUtil.power. For
			// example, spacing 100, distance 60, size 10 and exponent 2 give (100 / 50)^2 = 4,
			// with the sign of diff.
			switch(exponent)
			{
				case 1:
					repulsion = cellDist / (scaledDist * dist);

					if(breakLoops)
					{
						break;
					}
					return diff * repulsion;

				case 2:
					break;

				default:
				{
					double powered = MathUtil.power(cellDist / scaledDist, exponent) / dist;
					return diff * powered;
				}
			}
			// With breakLoops set, exponents 1 and 2 both end here and take the MathUtil.power
			// formula.
			repulsion = cellDist * cellDist / (scaledDist * scaledDist * dist);
			if(!breakLoops)
			{
				return diff * repulsion;
			}
			repulsion = MathUtil.power(cellDist / scaledDist, exponent) / dist;
			return diff * repulsion;
		}
	}

	/*** Applies the forces: sums the terms for the items in the row (vertical movement)
	  or in the column (horizontal movement) of the item, otherwise for the neighbouring rows and columns.
	*/
	@Override
	public Vector3 apply(LayoutItem layoutItem, LayoutFrame frame, Accumulator result)
	{
		boolean breakLoops = DefaultLayoutListener.breakLoops;

		// With no cell map, or a fixed item, result is left unchanged.
		if(LayoutGrid.getCellMap(layoutGrid) == null || layoutItem.isFixed())
		{
			return result;
		}
		double x = layoutItem.getX();
		double y = layoutItem.getY();

		// Vertical movers feel only their row. Leading neighbours use the row's upper spacing;
		// stretch switches to the lower spacing for the trailing ones.
		if(layoutItem.movesVertically())
		{
			GridRow vRange = layoutGrid.cellOf(layoutItem).getFirstRow();
			double sum = ZERO_VALUE;
			double stretch = vRange.getUpper() + ZERO_VALUE;

			app.reflect.ObjectCursor iter = vRange.getLeading().cursor();
			while(true)
			{
				if(!iter.ok())
				{
					stretch = vRange.getLower() + ZERO_VALUE;
					break;
				}
				LayoutItem neighbour = (LayoutItem)iter.current();
				sum += edgeTerm(y, neighbour.getY(), neighbour.getSize(), stretch, false);
				iter.next();

				if(breakLoops)
				{
					break;
				}
			}

			iter = vRange.getTrailing().cursor();
			while(true)
			{
				if(!iter.ok())
				{
					// result is written only once the trailing cursor is exhausted.
					result.set(0.0, sum, 0.0);
					break;
				}
				LayoutItem neighbour = (LayoutItem)iter.current();
				sum += edgeTerm(y, neighbour.getY(), neighbour.getSize(), stretch, true);
				iter.next();

				if(breakLoops)
				{
					break;
				}
			}

			// Without breakLoops the method returns here, so an item moving both ways gets only
			// the vertical force.
			if(!breakLoops)
			{
				return result;
			}
		}

		if(layoutItem.movesHorizontally())
		{
			GridColumn hRange = layoutGrid.cellOf(layoutItem).getFirstColumn();
			double sum = ZERO_VALUE;
			double stretch = hRange.getUpper() + ZERO_VALUE;

			app.reflect.ObjectCursor iter = hRange.getLeading().cursor();
			while(true)
			{
				if(!iter.ok())
				{
					stretch = hRange.getLower() + ZERO_VALUE;
					break;
				}
				LayoutItem neighbour = (LayoutItem)iter.current();
				sum += edgeTerm(x, neighbour.getX(), neighbour.getSize(), stretch, false);
				iter.next();

				if(breakLoops)
				{
					break;
				}
			}

			iter = hRange.getTrailing().cursor();
			while(true)
			{
				if(!iter.ok())
				{
					result.set(sum, 0.0, 0.0);
					break;
				}
				LayoutItem neighbour = (LayoutItem)iter.current();
				sum += edgeTerm(x, neighbour.getX(), neighbour.getSize(), stretch, true);
				iter.next();

				if(breakLoops)
				{
					break;
				}
			}

			if(!breakLoops)
			{
				return result;
			}
		}

		// Items moving neither way are pulled between the two bounding columns and rows of their
		// cell, using their own size.
		double xCoord = 0.0;
		GridColumn hRange = layoutGrid.cellOf(layoutItem).getFirstColumn();
		xCoord += edgeTerm(x, hRange.getValue(), layoutItem.getSize(),
				hRange.getLower() + ZERO_VALUE, false);
		hRange = layoutGrid.cellOf(layoutItem).getSecondColumn();
		xCoord += edgeTerm(x, hRange.getValue(), layoutItem.getSize(),
				hRange.getUpper() + ZERO_VALUE, true);

		double yCoord = 0.0;
		GridRow vRange = layoutGrid.cellOf(layoutItem).getFirstRow();
		yCoord += edgeTerm(y, vRange.getValue(), layoutItem.getSize(),
				vRange.getLower() + ZERO_VALUE, false);
		vRange = layoutGrid.cellOf(layoutItem).getSecondRow();
		yCoord += edgeTerm(y, vRange.getValue(), layoutItem.getSize(),
				vRange.getUpper() + ZERO_VALUE, true);

		result.set(xCoord, yCoord, 0.0);
		return result;
	}
}
