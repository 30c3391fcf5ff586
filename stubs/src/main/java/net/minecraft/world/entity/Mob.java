// Stand-in for Minecraft 1.20.1, written for this project: a living entity driven by goals, with a target, navigation, senses and controls.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private final Sensing sensing = new Sensing();
    private final MoveControl moveControl = new MoveControl();
    private final LookControl lookControl = new LookControl();
    private LivingEntity target;

    public Mob(EntityType<?> type, Level level) {
        super(type, level);
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    public Sensing m_21574_() {
        return sensing;
    }

    public MoveControl m_21566_() {
        return moveControl;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    /** Nothing here has a facing, so turning toward the entity changes nothing. */
    public void m_21391_(Entity entity, float maxYawChange, float maxPitchChange) {
    }

    /** Being aggressive only changes how the game draws the mob, which is not drawn here. */
    public void m_21561_(boolean aggressive) {
    }

    /** One game tick: the item in use, then the goals, then the walk. */
    @Override
    public void tick() {
        super.tick();
        f_21345_.tick();
        navigation.tick();
    }
}
