// Stand-in for Minecraft's Villager: an ageable mob holding its VillagerData (the type given at construction,
// else null until set: vanilla types and professions are not registered here; a null profession is the "none" one)
// and its offers; no brain, trading or gossip. On its server tick a villager without a profession takes the
// profession of the nearest free job site within 16 blocks, without walking there: a block of a point of interest
// type in the acquirable_job_site tag that a profession acquires, free while fewer villagers near it hold it than the
// type's tickets. A villager with a profession gets the offers of each level it reaches once: its profession's trade
// set for the level, that set's amount of its trades drawn with the level's random (each trade drawn once unless the
// set allows duplicates), each offered for what it wants and gives. Offspring are not modelled.
package net.minecraft.world.entity.npc.villager;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.PoiTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.item.trading.TradeCost;
import net.minecraft.world.item.trading.TradeSet;
import net.minecraft.world.item.trading.VillagerTrade;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Villager extends AgeableMob {
    private static final int JOB_SITE_RANGE = 16;
    private VillagerData villagerData;
    private BlockPos jobSite;
    private final MerchantOffers offers = new MerchantOffers();
    private int offersLevel;

    /**
     * Data stays null here; Minecraft gives this constructor the plains type.
     */
    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public Villager(EntityType<? extends Villager> type, Level level, ResourceKey<VillagerType> villagerType) {
        super(type, level);
        this.villagerData = new VillagerData(BuiltInRegistries.VILLAGER_TYPE.get(villagerType).orElse(null), null, 1);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.5);
    }

    /**
     * Empty here; Minecraft rebuilds the villager's brain.
     */
    public void refreshBrain(ServerLevel level) {
    }

    public VillagerData getVillagerData() {
        return this.villagerData;
    }

    public void setVillagerData(VillagerData villagerData) {
        this.villagerData = villagerData;
    }

    public MerchantOffers getOffers() {
        return this.offers;
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        if (this.villagerData.profession() == null) {
            this.takeJobSite(level);
        }
        if (this.villagerData.profession() != null && this.offersLevel < this.villagerData.level()) {
            this.offersLevel = this.villagerData.level();
            this.addOffers(level, this.villagerData.profession().value().tradeSetsByLevel().get(this.offersLevel));
        }
    }

    /**
     * Claims the site at once by counting villagers that hold it; Minecraft takes a ticket from
     * its point of interest manager after walking there.
     */
    private void takeJobSite(ServerLevel level) {
        HolderSet<PoiType> jobSites = level.registryAccess().lookupOrThrow(Registries.POINT_OF_INTEREST_TYPE)
                .getOrThrow(PoiTypeTags.ACQUIRABLE_JOB_SITE);
        BlockPos from = this.blockPosition();
        BlockPos nearest = null;
        Holder<VillagerProfession> job = null;
        for (BlockPos pos : BlockPos.betweenClosed(from.offset(-JOB_SITE_RANGE, -JOB_SITE_RANGE, -JOB_SITE_RANGE),
                from.offset(JOB_SITE_RANGE, JOB_SITE_RANGE, JOB_SITE_RANGE))) {
            Holder<PoiType> type = PoiTypes.forState(level.getBlockState(pos)).orElse(null);
            if (type != null && jobSites.contents().contains(type)
                    && (nearest == null || pos.distSqr(from) < nearest.distSqr(from)) && isFree(level, pos, type.value())) {
                Optional<Holder.Reference<VillagerProfession>> profession = level.registryAccess()
                        .lookupOrThrow(Registries.VILLAGER_PROFESSION).listElements()
                        .filter(holder -> holder.value().acquirableJobSite().test(type)).findFirst();
                if (profession.isPresent()) {
                    nearest = pos;
                    job = profession.get();
                }
            }
        }
        if (job != null) {
            this.jobSite = nearest;
            this.villagerData = new VillagerData(this.villagerData.type(), job, this.villagerData.level());
        }
    }

    private static boolean isFree(ServerLevel level, BlockPos site, PoiType type) {
        return level.getEntitiesOfClass(Villager.class, new AABB(site).inflate(JOB_SITE_RANGE),
                villager -> site.equals(villager.jobSite)).size() < type.maxTickets();
    }

    private void addOffers(ServerLevel level, ResourceKey<TradeSet> tradeSet) {
        if (tradeSet == null) {
            return;
        }
        TradeSet set = level.registryAccess().lookupOrThrow(Registries.TRADE_SET).getOrThrow(tradeSet).value();
        List<Holder<VillagerTrade>> trades = new ArrayList<>(set.trades().contents());
        RandomSource random = level.getRandom();
        for (int count = set.amount().getInt(random); count > 0 && !trades.isEmpty(); count--) {
            int drawn = random.nextInt(trades.size());
            VillagerTrade trade = (set.allowDuplicates() ? trades.get(drawn) : trades.remove(drawn)).value();
            this.offers.add(new MerchantOffer(stack(trade.wants()), trade.additionalWants().map(Villager::stack),
                    new ItemStack(trade.gives().item(), trade.gives().count()), trade.maxUses(), trade.xp()));
        }
    }

    private static ItemStack stack(TradeCost cost) {
        return new ItemStack(cost.item(), cost.count());
    }
}
