/*
 * Runs a force-directed layout in three phases that share two per-run objects, layoutData (a
 * ChangeEvent) and state (a LayoutFrame). initialize builds both, runs the initializers, hands the
 * forces, position corrector and stepper to the scheduler, and applies the post modifiers. iterate
 * repeats step, scheduler.advance and the iteration modifiers until the stop criterion or the
 * graph's abort handler ends it. finish applies the pre modifiers, resets and releases layoutData,
 * completes the state and puts back the graph's saved WEIGHT provider. Post modifiers therefore
 * run at the start of a run, and pre modifiers at its end.
 */
package app.layout.force;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * Force based layout algorithm.
 * runLayout:
 *  initialize prepares the layout process
 *  iterate runs the steps until the stop criterion is met or the layout is aborted
 *  finish applies the remaining modifiers and notifies the phase listeners.
 * The step() method carries out one step of the layout algorithm.
 */

public class LayoutAlgorithm extends app.layout.force.AbstractLayouter
{
	public static final Object DEFAULT_KEY = app.layout.core.CoreKeys.DEFAULT;

	public static final double DEFAULT_NODE_WIDTH = 50.0;

	public static final double DEFAULT_NODE_HEIGHT = 50.0;

	/**
	 * Phase listeners get beforeLayout from beforeLayout and afterLayout from finish, in insertion
	 * order.
	 */
	private List phaseListeners = new ArrayList();
	private List initializers = new ArrayList();
	private List forces = new ArrayList();
	private PositionCorrector positionCorrector = new ForceDirectedModel();
	private Stepper stepper = new DefaultStepper();
	private Renderable stopCriterion = new CoolingSchedule();
	private ForceScheduler scheduler = new DefaultScheduler(false);
	/**
	 * The graph's own WEIGHT provider, saved by beforeLayout while a DefaultDataFallback stands in
	 * for it, and set back by finish; when the graph had none, nothing is replaced or restored.
	 */
	private app.reflect.DataProvider weightAttribute;
	private List postModifiers = new ArrayList();
	private List preModifiers = new ArrayList();
	/**
	 * Applied once per iteration, after scheduler.advance and before afterIteration.
	 */
	private List iterationModifiers = new ArrayList();
	private boolean centered = true;
	/**
	 * Replaced at the start of every run by createState, and still set after finish, so getState
	 * keeps returning the last run's frame.
	 */
	protected LayoutFrame state;
	/**
	 * Exists only between initialize and finish; releaseContext sets it to null, so getLayoutData
	 * returns null outside a run.
	 */
	private ChangeEvent layoutData;
	private double nodeWidth = DEFAULT_NODE_WIDTH;
	private double nodeHeight = DEFAULT_NODE_HEIGHT;
	/**
	 * True from the start of iterate until the end of finish; nothing resets it if a phase throws.
	 */
	private boolean running;
	private List layoutListeners = new ArrayList();
	private boolean cacheEnabled = true;
	private boolean incremental = false;

	public LayoutAlgorithm()
	{
		this(true);
	}

	public boolean isIncremental()
	{
		return incremental;
	}

	public void setIncremental(boolean incremental)
	{
		this.incremental = incremental;
	}

	public boolean isCacheEnabled()
	{
		return cacheEnabled;
	}

	public void setCacheEnabled(boolean cacheEnabled)
	{
		this.cacheEnabled = cacheEnabled;
	}

	/**
	 * initializeListeners only controls the DefaultLayoutListener; DefaultInitializer and
	 * InitializerListener are added in every case, with DefaultInitializer first in the
	 * initializer list.
	 */
	public LayoutAlgorithm(boolean initializeListeners)
	{
		super();
		boolean breakLoops = DefaultLayoutListener.breakLoops;
		setPreStageEnabled(false);
		setPostStageEnabled(true);

		if(initializeListeners)
		{
			addDefaultListener();
		}
		addInitializer(new DefaultInitializer(this));
		addDefaultInitializer();

		// toggles the shared flag that makes the loops stop after one pass
		if(app.reflect.RuntimeState.flags != 0)
		{
			DefaultLayoutListener.breakLoops = !breakLoops;
		}
	}

	protected void addDefaultListener()
	{
		addLayoutListener(new DefaultLayoutListener());
	}

	protected void addDefaultInitializer()
	{
		addLayoutListener(new InitializerListener());
	}

	public void addLayoutListener(LayoutListener listener)
	{
		// attachTo is called before the listener is stored; listeners cannot be removed again.
		listener.attachTo(this);
		layoutListeners.add(listener);
	}

	public List getLayoutListeners()
	{
		return Collections.unmodifiableList(layoutListeners);
	}

	public boolean canLayout(app.layout.LayoutGraph graph)
	{
		// Any graph with at least one node qualifies; an empty graph gives false.
		return hasNodes(graph);
	}

	public boolean hasNodes(app.layout.LayoutGraph graph)
	{
		return graph.nodeCount() != 0;
	}

	public void runLayout(app.layout.LayoutGraph graph)
	{
		// Always starts at iteration 0 and discards the count that iterate returns; canLayout is
		// not checked here.
		initialize(graph);
		iterate(0);
		finish(graph);
	}

	protected void initialize(app.layout.LayoutGraph graph)
	{
		// Order matters: createState passes layoutData to the new LayoutFrame, so layoutData must
		// exist first, and initializers and post modifiers need that state.
		beforeLayout(graph);
		layoutData = createLayoutData(graph);
		state = createState();
		applyInitializers();
		configureScheduler();
		applyPostModifiers();
	}

	/**
	 * Returns the iteration number after the last completed step; with start 0 and a stop
	 * criterion met after three steps it returns 3. The stop criterion is checked before the abort
	 * signal, so an already satisfied criterion returns the start value without stepping.
	 */
	protected int iterate(int iteration)
	{
		boolean breakLoops = DefaultLayoutListener.breakLoops;
		running = true;
		app.util.AbortHandler signalObserver = app.util.AbortHandler.of(layoutData.getGraph());
		int result;

		while(!shouldStop())
		{
			result = signalObserver.isAborted() ? 1 : 0;
			if(breakLoops)
			{
				return result;
			}
			if(result != 0)
			{
				break;
			}
			// step stores the iteration and temperature on state before scheduler.advance runs, so
			// the scheduler sees the current values.
			step(iteration);
			scheduler.advance(state);

			applyIterationModifiers();
			afterIteration();
			iteration++;

			if(breakLoops)
			{
				break;
			}
		}
		return iteration;
	}

	protected void finish(app.layout.LayoutGraph graph)
	{
		// Pre modifiers run while layoutData is still set; the reset must come before
		// releaseContext, which nulls it.
		applyPreModifiers();
		resetLayoutData();
		releaseContext(graph);
		state.complete();
		notifyAfterLayout(graph);

		// The original WEIGHT provider is restored only after afterLayout, so phase listeners
		// still see the fallback.
		if(weightAttribute != null)
		{
			graph.setDataProvider(app.layout.data.DataKeys.WEIGHT, weightAttribute);
		}
		running = false;
	}

	protected void releaseContext(app.layout.LayoutGraph graph)
	{
		layoutData.release(graph);
		layoutData = null;
	}

	/**
	 * Temperature comes from the stop criterion's computeEnergy on the current state; subclasses
	 * may extend this hook.
	 */
	protected void step(int iteration)
	{
		state.setIteration(iteration);
		state.setTemperature(stopCriterion.computeEnergy(state));
	}

	protected void afterIteration()
	{
	}

	private void applyIterationModifiers()
	{
		boolean breakLoops = DefaultLayoutListener.breakLoops;

		for(int i = 0; i < iterationModifiers.size(); i++)
		{
			ChangeListener modifier = (ChangeListener)iterationModifiers.get(i);
			modifier.apply(state, layoutData);

			if(breakLoops)
			{
				break;
			}
		}
	}

	private void applyPreModifiers()
	{
		boolean breakLoops = DefaultLayoutListener.breakLoops;

		for(int i = 0; i < preModifiers.size(); i++)
		{
			ChangeListener modifier = (ChangeListener)preModifiers.get(i);
			modifier.apply(state, layoutData);

			if(breakLoops)
			{
				break;
			}
		}
	}

	private void applyPostModifiers()
	{
		boolean breakLoops = DefaultLayoutListener.breakLoops;

		for(int i = 0; i < postModifiers.size(); i++)
		{
			ChangeListener modifier = (ChangeListener)postModifiers.get(i);
			modifier.apply(state, layoutData);

			if(breakLoops)
			{
				break;
			}
		}
	}

	protected boolean shouldStop()
	{
		return stopCriterion.shouldStop(state);
	}

	/**
	 * Called after the initializers, so the scheduler is initialized against an already prepared
	 * state.
	 */
	protected void configureScheduler()
	{
		scheduler.setForces(forces);
		scheduler.setPositionCorrector(positionCorrector);
		scheduler.setStepper(stepper);
		scheduler.initialize();
	}

	protected void beforeLayout(app.layout.LayoutGraph graph)
	{
		// Listeners are notified before the WEIGHT swap, so they still see the graph's own
		// provider.
		notifyBeforeLayout(graph);
		this.weightAttribute = graph.getDataProvider(app.layout.data.DataKeys.WEIGHT);

		if(weightAttribute != null)
		{
			graph.setDataProvider(app.layout.data.DataKeys.WEIGHT, new DefaultDataFallback(this));
		}

		if(cacheEnabled)
		{
			app.layout.LayoutCache.install(graph);
		}
	}

	public LayoutFrame getState()
	{
		return state;
	}

	LayoutFrame getStateInternal()
	{
		return state;
	}

	void setState(LayoutFrame state)
	{
		this.state = state;
	}

	protected void resetLayoutData()
	{
		layoutData.reset();
	}

	public ChangeEvent createLayoutData(app.layout.LayoutGraph graph)
	{
		return new ChangeEvent(graph);
	}

	/**
	 * Runs in insertion order, so DefaultInitializer from the constructor comes before
	 * initializers added later.
	 */
	protected void applyInitializers()
	{
		boolean breakLoops = DefaultLayoutListener.breakLoops;
		for(int i = 0; i < initializers.size(); i++)
		{
			ChangeListener initializer = (ChangeListener)initializers.get(i);
			initializer.apply(state, layoutData);

			if(breakLoops)
			{
				break;
			}
		}
	}

	protected void notifyBeforeLayout(app.layout.LayoutGraph graph)
	{
		boolean breakLoops = DefaultLayoutListener.breakLoops;

		for(int i = 0; i < phaseListeners.size(); i++)
		{
			PhaseListener listener = (PhaseListener)phaseListeners.get(i);
			listener.beforeLayout(graph);

			if(breakLoops)
			{
				break;
			}
		}
	}

	protected void notifyAfterLayout(app.layout.LayoutGraph graph)
	{
		boolean breakLoops = DefaultLayoutListener.breakLoops;

		for(int i = 0; i < phaseListeners.size(); i++)
		{
			PhaseListener listener = (PhaseListener)phaseListeners.get(i);
			listener.afterLayout(graph);

			if(breakLoops)
			{
				break;
			}
		}
	}

	/**
	 * centered and incremental are read here once per run; changing them during a run has no
	 * effect until the next initialize.
	 */
	protected LayoutFrame createState()
	{
		return new LayoutFrame(layoutData, this, centered, incremental);
	}

	public double getNodeWidth()
	{
		return nodeWidth;
	}

	public void setNodeWidth(double nodeWidth)
	{
		this.nodeWidth = nodeWidth;
	}

	public double getNodeHeight()
	{
		return nodeHeight;
	}

	public void setNodeHeight(double nodeHeight)
	{
		this.nodeHeight = nodeHeight;
	}

	public boolean isCentered()
	{
		return centered;
	}

	public void setCentered(boolean centered)
	{
		this.centered = centered;
	}

	public void addForce(Force force)
	{
		forces.add(force);
	}

	public List getForces()
	{
		// An unmodifiable view: later addForce calls show through it, but callers cannot change
		// the list.
		return Collections.unmodifiableList(forces);
	}

	public void removeForce(Force force)
	{
		// Removes only the first equal entry; an absent force is a no-op.
		int index = forces.indexOf(force);

		if(index < 0)
		{
			return;
		}
		forces.remove(index);
	}

	public void addPostModifier(ChangeListener modifier)
	{
		postModifiers.add(modifier);
	}

	public void removePostModifier(ChangeListener modifier)
	{
		int index = postModifiers.indexOf(modifier);

		if(index < 0)
		{
			return;
		}
		postModifiers.remove(index);
	}

	public List getPostModifiers()
	{
		return Collections.unmodifiableList(postModifiers);
	}

	public void addPreModifier(ChangeListener modifier)
	{
		preModifiers.add(modifier);
	}

	public void removePreModifier(ChangeListener modifier)
	{
		int index = preModifiers.indexOf(modifier);

		if(index < 0)
		{
			return;
		}
		preModifiers.remove(index);
	}

	public List getPreModifiers()
	{
		return Collections.unmodifiableList(preModifiers);
	}

	public void addIterationModifier(ChangeListener modifier)
	{
		iterationModifiers.add(modifier);
	}

	public void removeIterationModifier(ChangeListener modifier)
	{
		int index = iterationModifiers.indexOf(modifier);

		if(index < 0)
		{
			return;
		}
		iterationModifiers.remove(index);
	}

	public List getIterationModifiers()
	{
		return Collections.unmodifiableList(iterationModifiers);
	}

	public boolean isRunning()
	{
		return running;
	}

	/**
	 * Returns the same object as getLayoutData, typed as the read-only view.
	 */
	public LayoutDataView getLayoutDataView()
	{
		return layoutData;
	}

	public ChangeEvent getLayoutData()
	{
		return layoutData;
	}

	Stepper getStepper()
	{
		return stepper;
	}

	void setStepper(Stepper stepper)
	{
		this.stepper = stepper;
	}

	public Renderable getStopCriterion()
	{
		return stopCriterion;
	}

	public void setStopCriterion(Renderable stopCriterion)
	{
		this.stopCriterion = stopCriterion;
	}

	ForceScheduler getScheduler()
	{
		return scheduler;
	}

	void setScheduler(ForceScheduler scheduler)
	{
		this.scheduler = scheduler;
	}

	PositionCorrector getPositionCorrector()
	{
		return positionCorrector;
	}

	void setPositionCorrector(PositionCorrector positionCorrector)
	{
		this.positionCorrector = positionCorrector;
	}

	public void addInitializer(ChangeListener initializer)
	{
		initializers.add(initializer);
	}

	public void removeInitializer(ChangeListener initializer)
	{
		int index = initializers.indexOf(initializer);

		if(index < 0)
		{
			return;
		}
		initializers.remove(index);
	}

	/**
	 * Attaches a phase listener to this layout algorithm,
	 * which will be called before and after the layout.
	 */
	public void addPhaseListener(PhaseListener listener)
	{
		phaseListeners.add(listener);
	}

	public void removePhaseListener(PhaseListener listener)
	{
		int index = phaseListeners.indexOf(listener);

		if(index < 0)
		{
			return;
		}
		phaseListeners.remove(index);
	}

	/**
	 * Gives package classes the provider saved by the last beforeLayout; finish does not clear it.
	 */
	static app.reflect.DataProvider getWeightAttribute(LayoutAlgorithm layouter)
	{
		return layouter.weightAttribute;
	}
}
