package d.j.a.p.history;

// 搜索历史的数据访问接口，由 HistoryDao 实现
public interface HistoryRepository{


}
