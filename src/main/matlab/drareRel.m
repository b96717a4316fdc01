function peptides = drareRel(protein, enzyme, missed, minlen, maxlen)
%DRAREREL Cleave a protein sequence into peptides.
%   PEPTIDES = DRAREREL(PROTEIN, ENZYME, MISSED, MINLEN, MAXLEN) gives each peptide (sequence,
%   first, last) of MINLEN to MAXLEN residues with at most MISSED missed cleavages by ENZYME,
%   one or a cell array of trypsin, lysc, argc, gluc, aspn, chymotrypsin. With no outputs, it
%   prints them.
args = cellfun(@(x) str2double(num2str(x)), {missed, minlen, maxlen}, 'UniformOutput', false);
[missed, minlen, maxlen] = args{:};
protein = upper(protein);
n = numel(protein);
next = [protein(2:end) ' '];
cut = false(1, n);  % cut(k): cleave between residues k and k + 1
names = cellstr(enzyme);
for name = names(:)'
  switch lower(name{1})
    case 'trypsin', site = ismember(protein, 'KR') & next ~= 'P';
    case 'lysc', site = protein == 'K';
    case 'argc', site = protein == 'R';
    case 'gluc', site = protein == 'E';
    case 'aspn', site = next == 'D';
    case 'chymotrypsin', site = ismember(protein, 'FWY') & next ~= 'P';
    otherwise, error('drareRel:enzyme', 'Unknown enzyme: %s', name{1});
  end
  cut = cut | site;
end
bounds = [0 find(cut(1:end - 1)) n];
first = [];
last = [];
for i = 1:numel(bounds) - 1
  j = bounds(i + 1:min(i + 1 + missed, end));
  j = j(j - bounds(i) >= minlen & j - bounds(i) <= maxlen);
  first = [first, repmat(bounds(i) + 1, 1, numel(j))];
  last = [last, j];
end
sequences = arrayfun(@(a, b) protein(a:b), first, last, 'UniformOutput', false);
peptides = struct('sequence', sequences, 'first', num2cell(first), 'last', num2cell(last));
if nargout == 0
  rows = [num2cell(first); num2cell(last); sequences];
  fprintf('%d\t%d\t%s\n', rows{:});
end
