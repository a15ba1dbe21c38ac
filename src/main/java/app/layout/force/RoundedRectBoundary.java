/*
 * Force that pushes an item depending on where it lies inside a rounded rectangle. Offsets are
 * measured from the cached center, less the item size. Items outside the rectangle get zero, while
 * items in the inner core (shrunk by cornerRadius on each side) get a unit vector pointing away
 * from the center. In an edge band the push is along one axis, scaled by the remaining distance to
 * the border over cornerRadius, and in a corner it is weaker near the rounded edge.
 */
package app.layout.force;

/*** RoundedRectBoundary is a <a href=Force.html>Force</a> which operates on LayoutItem's.
  The force depends on the position of an object relative to a rectangle with rounded corners.
*/
class RoundedRectBoundary implements Force
{
	private double cornerRadius = 50;
	private double width;
	private double height;
	private double x;
	private double y;
	/**
	 * Computed while x, y, width and height are still 0, so the center is (0,0) until a setter
	 * runs; every setter recomputes it.
	 */
	private double centerX = x + width / 2;
	private double centerY = y + height / 2;

	public void setBounds(double x, double y, double width, double height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.centerX = this.x + this.width / 2;
		this.centerY = this.y + this.height / 2;
	}

	public double getCornerRadius()
	{
		return cornerRadius;
	}

	public void setCornerRadius(double cornerRadius)
	{
		this.cornerRadius = cornerRadius;
	}

	public double getHeight()
	{
		return height;
	}

	public void setHeight(double height)
	{
		this.height = height;
		this.centerY = y + height / 2;
	}

	public double getWidth()
	{
		return width;
	}

	public void setWidth(double width)
	{
		this.width = width;
		this.centerX = x + width / 2;
	}

	public double getX()
	{
		return x;
	}

	public void setX(double x)
	{
		this.x = x;
		this.centerX = x + width / 2;
	}

	public double getY()
	{
		return y;
	}

	public void setY(double y)
	{
		this.y = y;
		this.centerY = y + height / 2;
	}

	public RoundedRectBoundary()
	{
	}

	public RoundedRectBoundary(double x, double y, double width, double height, double cornerRadius)
	{
		setBounds(x, y, width, height);
		this.cornerRadius = cornerRadius;
	}

	/*** Applies the force:
	  the result depends on the offset of the object from the center of the bounds
	  and on its distance to the border and the rounded corners.
	  Objects outside of the bounds get a zero result.
	*/
	public Vector3 apply(LayoutItem item, LayoutFrame frame, Accumulator result)
	{
		Vector3 position = item.getPosition();
		// Empty bounds return result untouched, not zeroed.
		if(width <= 0 || height <= 0)
		{
			return result;
		}
		// Extent of the inner core; the bands and corners lie in the cornerRadius-wide strip
		// around it.
		double fX = width - 2.0 * cornerRadius;
		double fY = height - 2.0 * cornerRadius;
		// E.g. centerX 100, position x 130 and size 10 give distX 20.
		double distX = position.getX() - centerX - item.getSize();
		double distY = position.getY() - centerY - item.getSize();

		if(Math.abs(distX) > width / 2 || Math.abs(distY) > height / 2)
		{
			result.reset();
		}
		else
		{
			if(Math.abs(distX) <= fX / 2 && Math.abs(distY) <= fY / 2)
			{
				result.set(distX, distY, 0.0);
				result.normalize();
			}
			else
			{
				double forceX = 0;
				double forceY = 0;
				if(distX > fX / 2)
				{
					// Band example: width 200, radius 50 (fX 100) and distX 80 give forceX 20 and
					// a result of 0.4 along +x.
					forceX = (width / 2 - distX);
					if(Math.abs(distY) <= fY / 2)
					{
						result.set(forceX / cornerRadius, 0, 0);
						return result;
					}
				}
				else if(distX < -fX / 2)
				{
					forceX = (-width / 2 - distX);
					if(Math.abs(distY) <= fY / 2)
					{
						result.set(forceX / cornerRadius, 0, 0);
						return result;
					}
				}
				if(distY > fY / 2)
				{
					forceY = (height / 2 - distY);
					if(Math.abs(distX) <= fX / 2)
					{
						result.set(0, forceY / cornerRadius, 0);
						return result;
					}
				}
				else if(distY < -fY / 2)
				{
					forceY = (-height / 2 - distY);
					if(Math.abs(distX) <= fX / 2)
					{
						result.set(0, forceY / cornerRadius, 0);
						return result;
					}
				}
				// Reached only when both offsets lie beyond the core. E.g. 200 by 200 bounds,
				// radius 50 and distX = distY = 80 give rem 30 each, d ≈ 42.43 and degree ≈ 0.15.
				// d above the radius means the rounded-off corner area, which returns zero.
				double remX = cornerRadius - Math.abs(forceX);
				double remY = cornerRadius - Math.abs(forceY);
				double dDotRemCorner = Math.sqrt(remX * remX + remY * remY);

				if(dDotRemCorner > cornerRadius)
				{
					result.reset();
					return result;
				}

				double degree = 1 - dDotRemCorner / cornerRadius;
				result.set(forceX, forceY, 0);
				result.normalize();
				result.scale(degree);
			}
		}
		return result;
	}
}
